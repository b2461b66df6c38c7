/*
 * Requests a batch of AdMob native ads for one unit id and reports the batch as a whole. Each ad
 * arrives through its own listener call and is added to a list. Only when the AdLoader no longer
 * reports loading does the callback get the list, or a failure if the list is empty. An empty unit
 * id fails at once, and the child-directed extra is added when asked.
 */
package com.cyletec.framework.ads.nativead.loaders;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ads.models.NativeAdModel;

import java.util.ArrayList;

public class AdmobNativeAdsLoader extends NativeAdLoader {
    /**
     * Kept in a field so the listeners can ask it whether the batch is still loading.
     */
    private AdLoader adLoader;
    private ArrayList<NativeAdModel> nativeAdModels;
    private int numberOfAdsToLoad;

    public AdmobNativeAdsLoader(Context context,
                                String nativeAdId,
                                int numberOfAdsToLoad,
                                NativeAdLoaderCallback callback) {
        super(context, nativeAdId);
        this.callback = callback;
        this.numberOfAdsToLoad = numberOfAdsToLoad;
    }

    @Override
    public void loadAd(boolean childDirected) {
        // A fresh list per call, so ads from an earlier batch are not reported again.
        nativeAdModels = new ArrayList<>();
        if (nativeAdId.length() > 0) {

            Log.d("AdmobNativeAdsLoader", "native ad id = " + nativeAdId);
            adLoader = new AdLoader.Builder(context, nativeAdId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            Log.d("AdmobNativeAdsLoader", "onUnifiedNativeAdLoaded");
                            nativeAdModels.add(new NativeAdModel(nativeAd));
                            // Ads that arrive while more are pending are only stored; the one that
                            // ends the batch triggers the report.
                            if (adLoader != null && !adLoader.isLoading()) {
                                if (callback != null) {
                                    callback.onNativeAdsLoaded(nativeAdModels);
                                }
                            }
                        }

                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            Log.e("AdmobNativeAdsLoader", "Failed to load native ad: "
                                    + adError.getMessage());
                            // Trace asking for 3: two ads load and the last request fails, so
                            // isLoading is false here and the caller gets the 2 ads; with none
                            // loaded it gets a failure instead.
                            if (adLoader != null && !adLoader.isLoading() && callback != null) {
                                // The batch is over: the ads it brought, or its failure
                                if (nativeAdModels.isEmpty()) {
                                    callback.onNativeAdFailedToLoad();
                                } else {
                                    callback.onNativeAdsLoaded(nativeAdModels);
                                }
                            }
                        }
                    }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();

            Bundle extras = new Bundle();
            if (childDirected) {
                extras.putString(AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA, AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA_VALUE);
            }

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            // The batch size is the count passed to the constructor.
            adLoader.loadAds(adRequest, numberOfAdsToLoad);

        } else {
            if (callback != null) {
                // An empty id reports failure before returning, with no request.
                callback.onNativeAdFailedToLoad();
            }
        }
    }
}
