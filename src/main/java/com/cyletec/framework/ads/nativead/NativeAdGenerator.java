/*
 * Fills one frame with a native ad by trying ad networks in the order the shared ad parameters
 * list them. The frame is hidden when ads are off or every network fails. Each attempt builds a
 * Facebook or AdMob loader-renderer with the unit id at the same position and registers this
 * object as its callback, so a failure report moves the search to the next network.
 */
package com.cyletec.framework.ads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cyletec.framework.ads.AdsHelper;

public class NativeAdGenerator implements NativeAdCallback {
    private String[] nativeUnitIds;
    private Context context;
    private FrameLayout frameLayout;
    private LayoutInflater layoutInflater;
    private int layoutResourceId;
    private boolean childDirected;
    /**
     * Indexes the network list and nativeUnitIds at once, so both arrays must line up entry for
     * entry.
     */
    private int index;

    private NativeAdLoaderAndRenderer nativeAdLoaderAndRenderer;

    public NativeAdGenerator(Context context, String[] nativeUnitIds, FrameLayout frameLayout, LayoutInflater layoutInflater, int layoutResourceId, boolean childDirected) {
        this.nativeUnitIds = nativeUnitIds;
        this.context = context;
        this.frameLayout = frameLayout;
        this.layoutInflater = layoutInflater;
        this.layoutResourceId = layoutResourceId;
        this.childDirected = childDirected;
        index = 0;
    }

    public void loadAd() {
        if (frameLayout != null) {
            if (AdsHelper.Companion.getAdParams(context).getShowAds()) {
                getNextAdNetworkNative();
            } else {
                frameLayout.setVisibility(View.GONE);
            }
        }
    }

    private void getNextAdNetworkNative() {
        // Reads the entry at index, so the network list needs at least one entry before the first
        // call.
        int networkId = AdsHelper.Companion.getAdParams(context).getAdsNetwork()[index];
        if (networkId == AdsHelper.FACEBOOK_NETWORK) {
            nativeAdLoaderAndRenderer = new FacebookNativeAdLoaderAndRenderer(frameLayout,
                    context,
                    layoutInflater,
                    nativeUnitIds[index],
                    layoutResourceId,
                    this);
            nativeAdLoaderAndRenderer.loadAd(childDirected);
        } else if (networkId == AdsHelper.ADMOB_NETWORK) {
            nativeAdLoaderAndRenderer = new AdmobNativeAdLoaderAndRenderer(context, frameLayout, layoutInflater,
                    nativeUnitIds[index],
                    layoutResourceId,
                    this);
            nativeAdLoaderAndRenderer.loadAd(childDirected);
        } else {
            // An unknown network id counts as a failure, so the chain moves on.
            onNativeAdFailedToLoad();
        }
    }

    @Override
    public void onNativeAdLoaded() {
    }

    @Override
    public void onNativeAdFailedToLoad() {
        index++;
        if (AdsHelper.Companion.getAdParams(context).getAdsNetwork().length > index) {
            getNextAdNetworkNative();
        } else {
            // Trace with networks Facebook then AdMob: both fail, index reaches 2, which is not
            // below length 2, so the frame is hidden and index goes back to 0 for a later loadAd.
            index = 0;
            frameLayout.setVisibility(View.GONE);
        }
    }
}
