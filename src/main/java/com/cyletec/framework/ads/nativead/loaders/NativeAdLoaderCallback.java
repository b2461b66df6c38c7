/*
 * Results a native loader reports: one ad, a list of ads, or failure.
 */
package com.cyletec.framework.ads.nativead.loaders;

import com.cyletec.framework.ads.models.NativeAdModel;

import java.util.ArrayList;

public interface NativeAdLoaderCallback {
    void onNativeAdLoaded(NativeAdModel nativeAdModel);

    void onNativeAdsLoaded(ArrayList<NativeAdModel> nativeAdModels);

    void onNativeAdFailedToLoad();
}
