/*
 * Gathers a requested number of native ads one at a time, each time starting at the first network
 * in the shared list and falling through to later ones on failure. A Facebook entry yields a
 * placeholder model without a request, and an AdMob entry loads a single ad. Every success adds to
 * the list and raises the count. The caller receives the list when the count reaches the target,
 * or when every network has failed for the current ad.
 */
package com.cyletec.framework.ads.nativead.list;

import android.content.Context;

import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ads.models.NativeAdModel;
import com.cyletec.framework.ads.nativead.loaders.AdmobNativeAdLoader;
import com.cyletec.framework.ads.nativead.loaders.FacebookNativeAdLoader;
import com.cyletec.framework.ads.nativead.loaders.NativeAdLoaderCallback;

import java.util.ArrayList;

public class NativeAdsOneByOneLoader implements NativeAdLoaderCallback {
    private String[] nativeUnitIds;
    private Context context;
    private int index;
    private NativeAdsLoaderCallback callback;
    private boolean childDirected;
    ArrayList<NativeAdModel> nativeAdModels;
    private int numberOfAdsToLoad;
    /**
     * Counts successes across the run; loading stops once it reaches numberOfAdsToLoad.
     */
    int loadedAdCount = 0;

    public NativeAdsOneByOneLoader(Context context,
                                   String[] nativeUnitIds,
                                   NativeAdsLoaderCallback callback,
                                   boolean childDirected) {
        this.nativeUnitIds = nativeUnitIds;
        this.context = context;
        index = 0;
        this.callback = callback;
        this.childDirected = childDirected;
        nativeAdModels = new ArrayList<>();
    }

    public void loadAds(final int numberOfAdsToLoad) {
        this.numberOfAdsToLoad = numberOfAdsToLoad;
        // When ads are off nothing is loaded and the callback never fires.
        if (AdsHelper.Companion.getAdParams(context).getShowAds()) {
            getNextAdNetworkNative();
        }
    }

    private void loadNextAd() {
        index = 0;
        getNextAdNetworkNative();
    }

    private void getNextAdNetworkNative() {
        int networkId = AdsHelper.Companion.getAdParams(context).getAdsNetwork()[index];
        if (networkId == AdsHelper.FACEBOOK_NETWORK) {
            FacebookNativeAdLoader fbAdLoader = new FacebookNativeAdLoader(context, nativeUnitIds[index], this);
            fbAdLoader.loadFakeAd();
        } else if (networkId == AdsHelper.ADMOB_NETWORK) {
            AdmobNativeAdLoader admobAdLoader = new AdmobNativeAdLoader(context, nativeUnitIds[index], this);
            admobAdLoader.loadAd(childDirected);
        } else {
            // An unknown network id counts as a failure.
            onNativeAdFailedToLoad();
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAdModel nativeAdModel) {
        nativeAdModels.add(nativeAdModel);
        loadedAdCount++;
        // Trace with a target of 2: the first success makes the count 1, so loading starts again
        // at network 0; the second makes it 2 and the caller gets both.
        if (loadedAdCount < numberOfAdsToLoad) {
            loadNextAd();
        } else {
            if (callback != null) {
                callback.onNativeAdsLoaded(nativeAdModels);
            }
        }
    }

    @Override
    public void onNativeAdsLoaded(final ArrayList<NativeAdModel> nativeAdModels) {
    }

    @Override
    public void onNativeAdFailedToLoad() {
        // Only the search for the current ad moves forward; ads already held are kept and handed
        // over if the list runs out.
        index++;
        if (AdsHelper.Companion.getAdParams(context).getAdsNetwork().length > index) {
            getNextAdNetworkNative();
        } else {
            // Every network failed: the caller gets the ads loaded so far
            index = 0;
            if (callback != null) {
                callback.onNativeAdsLoaded(nativeAdModels);
            }
        }
    }
}
