/*
 * Base for per-network native loaders, holding the context and ad unit id; its constructor leaves
 * callback null.
 */
package com.cyletec.framework.ads.nativead.loaders;

import android.content.Context;

public abstract class NativeAdLoader {
    protected Context context;
    protected String nativeAdId;
    protected NativeAdLoaderCallback callback;

    public NativeAdLoader(Context context, String nativeAdId) {
        this.context = context;
        this.nativeAdId = nativeAdId;
    }

    public abstract void loadAd(boolean childDirected);
}
