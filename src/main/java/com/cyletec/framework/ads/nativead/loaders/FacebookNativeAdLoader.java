/*
 * Provides Facebook native ads to a callback in two ways. loadFakeAd makes no request and reports
 * a model that holds only the unit id with the Facebook flag set. loadAd requests a real ad and
 * retries on errors up to LOAD_MAX attempts before it reports failure. Both report failure for an
 * empty unit id, and loadAd also fails at once for child-directed requests.
 */
package com.cyletec.framework.ads.nativead.loaders;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.cyletec.framework.ads.models.NativeAdModel;

public class FacebookNativeAdLoader extends NativeAdLoader {
    /**
     * Total attempts, the first one included.
     */
    public static final int LOAD_MAX = 3;
    /**
     * Attempts made in the current loadAd run; set to 0 on success and by loadFakeAd.
     */
    private int loadCount;


    public FacebookNativeAdLoader(Context context,
                                  String nativeAdId,
                                  NativeAdLoaderCallback callback) {
        super(context, nativeAdId);
        this.callback = callback;
        loadCount = 0;
    }

    public void loadFakeAd() {
        loadCount = 0;
        if (nativeAdId.length() > 0) {
            // In this case we do not actually load the ad.
            if (callback != null) {
                callback.onNativeAdLoaded(new NativeAdModel(true, nativeAdId));
            }
        } else {
            if (callback != null) {
                callback.onNativeAdFailedToLoad();
            }
        }
    }

    @Override
    public void loadAd(final boolean childDirected) {
        // Child-directed requests never reach Facebook and go straight to the failure callback.
        if (nativeAdId.length() > 0 && !childDirected) {
            final NativeAd nAd = new NativeAd(context, nativeAdId);
            loadCount++;
            nAd.loadAd(
                    nAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                        @Override
                        public void onMediaDownloaded(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.e("FacebookNativeAdLoader", "Failed to load facebook native ad: " + adError.getErrorMessage() +
                                    " retryCount = " + loadCount);
                            // Trace: attempts 1 and 2 fail with counts 1 and 2, both below 3, so
                            // loadAd runs again; attempt 3 fails with count 3 and the callback
                            // hears of the failure.
                            if (loadCount < LOAD_MAX) {
                                loadAd(childDirected);
                            } else {
                                if (callback != null) {
                                    callback.onNativeAdFailedToLoad();
                                }
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Reset so a later loadAd starts with a full set of retries.
                            loadCount = 0;
                            if (callback != null) {
                                // Unlike the placeholder, this model holds the loaded ad and keeps
                                // the Facebook flag false.
                                callback.onNativeAdLoaded(new NativeAdModel(nAd));
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    }).build());

        } else {
            if (callback != null) {
                callback.onNativeAdFailedToLoad();
            }
        }
    }
}
