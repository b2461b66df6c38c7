/*
 * Tells the caller whether a native ad load ended with an ad.
 */
package com.cyletec.framework.ads.nativead;

public interface NativeAdCallback {
    void onNativeAdLoaded();

    void onNativeAdFailedToLoad();
}
