/*
 * Requests a single AdMob native ad for one unit id and reports the outcome to a callback. A
 * loaded ad is wrapped in a NativeAdModel, and a load error or an empty unit id becomes a failure
 * report. When asked, the request carries the child-directed extra from AdsHelper.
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

public class AdmobNativeAdLoader extends NativeAdLoader {

    public AdmobNativeAdLoader(Context context,
                               String nativeAdId,
                               NativeAdLoaderCallback callback) {
        super(context, nativeAdId);
        this.callback = callback;
    }

    @Override
    public void loadAd(boolean childDirected) {
        // An empty id fails at once, before returning, without any network request.
        if (nativeAdId.length() > 0) {
            AdLoader.Builder builder = new AdLoader.Builder(context, nativeAdId);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    if (callback != null) {
                        // Wraps the Google ad in the model's Google-ad form.
                        callback.onNativeAdLoaded(new NativeAdModel(nativeAd));
                    }
                }
            });

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("AdmobNativeAdLoader", "Failed to load native ad: "
                            + adError.toString());
                    if (callback != null) {
                        callback.onNativeAdFailedToLoad();
                    }
                }
            });

            NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
            builder.withNativeAdOptions(adOptions);

            // The bundle is attached even when empty, so a request that is not child-directed goes
            // out with no extras.
            Bundle extras = new Bundle();
            if (childDirected) {
                extras.putString(AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA, AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA_VALUE);
            }

            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            AdLoader adLoader = builder.build();
            // Results arrive later through the two listeners, not from this call.
            adLoader.loadAd(request);

        } else {
            if (callback != null) {
                callback.onNativeAdFailedToLoad();
            }
        }
    }
}
