/*
 * Base for the per-network native ad classes: it holds what a subclass needs to load and inflate,
 * and it is the loader's callback. On a single loaded ad it renders first and only then tells the
 * outer NativeAdCallback, so the ad is already in the frame when the caller hears of it. Failures
 * pass straight through, and results with several ads are ignored.
 */
package com.cyletec.framework.ads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cyletec.framework.ads.models.NativeAdModel;
import com.cyletec.framework.ads.nativead.loaders.NativeAdLoaderCallback;

import java.util.ArrayList;

/**
 * Loads one native ad of a network through its loader, and renders it into the frame.
 */
public abstract class NativeAdLoaderAndRenderer implements NativeAdLoaderCallback {
    /**
     * These fields are protected so subclasses' loadAd and renderAd can read them directly.
     * layoutResourceId is the element layout that gets inflated inside each network's wrapper.
     */
    protected Context context;
    protected FrameLayout frameLayout;
    protected LayoutInflater layoutInflater;
    protected String nativeAdId;
    protected int layoutResourceId;
    private NativeAdCallback callback;

    protected NativeAdLoaderAndRenderer(Context context, FrameLayout frameLayout, LayoutInflater layoutInflater,
                                        String nativeAdId, int layoutResourceId, NativeAdCallback callback) {
        this.context = context;
        this.frameLayout = frameLayout;
        this.layoutInflater = layoutInflater;
        this.nativeAdId = nativeAdId;
        this.layoutResourceId = layoutResourceId;
        this.callback = callback;
    }

    public abstract void loadAd(boolean childDirected);

    /**
     * Puts the loaded ad into the frame.
     */
    protected abstract void render(NativeAdModel nativeAdModel);

    @Override
    public void onNativeAdLoaded(NativeAdModel nativeAdModel) {
        render(nativeAdModel);
        callback.onNativeAdLoaded();
    }

    @Override
    public void onNativeAdsLoaded(ArrayList<NativeAdModel> nativeAdModels) {
    }

    @Override
    public void onNativeAdFailedToLoad() {
        callback.onNativeAdFailedToLoad();
    }
}
