/*
 * Receives a list loader's native ad models in one call, possibly empty.
 */
package com.cyletec.framework.ads.nativead.list;

import com.cyletec.framework.ads.models.NativeAdModel;

import java.util.ArrayList;

public interface NativeAdsLoaderCallback {
    void onNativeAdsLoaded(ArrayList<NativeAdModel> nativeAdModels);
}
