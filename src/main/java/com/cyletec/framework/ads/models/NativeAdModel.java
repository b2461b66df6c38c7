/*
 * Holds one native ad result in one of three forms: a Facebook unit id with a flag, a loaded
 * Facebook ad, or a loaded Google ad. Each constructor fills only its own form and leaves the
 * other fields null or false.
 */
package com.cyletec.framework.ads.models;

import com.facebook.ads.NativeAd;

public class NativeAdModel {

    private NativeAd facebookNativeAd;
    private com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd;
    private String facebookAdUnitId;
    /**
     * Only the first constructor sets this; the two ad constructors leave it false.
     */
    private boolean isFacebookAd;

    public NativeAdModel(boolean isFacebookAd, String facebookAdUnitId) {
        this.isFacebookAd = isFacebookAd;
        this.facebookAdUnitId = facebookAdUnitId;
    }

    public NativeAdModel(NativeAd nativeAd) {
        this.facebookNativeAd = nativeAd;
    }

    public NativeAdModel(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
    }

    public String getFacebookAdUnitId() {
        return facebookAdUnitId;
    }

    public NativeAd getFacebookNativeAd() {
        return facebookNativeAd;
    }

    public com.google.android.gms.ads.nativead.NativeAd getUnifiedNativeAd() {
        return unifiedNativeAd;
    }

    public boolean isFacebookAd() {
        return isFacebookAd;
    }
}
