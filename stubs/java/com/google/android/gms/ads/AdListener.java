// Stand-in for Google Mobile Ads' AdListener (not served here): load events of banners and native ad loaders.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
