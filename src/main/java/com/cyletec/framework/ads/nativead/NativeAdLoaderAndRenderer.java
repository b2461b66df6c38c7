package com.cyletec.framework.ads.nativead;

public interface NativeAdLoaderAndRenderer {
    void loadAd(boolean childDirected);
}
