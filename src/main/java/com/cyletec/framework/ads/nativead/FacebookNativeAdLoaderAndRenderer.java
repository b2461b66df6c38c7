package com.cyletec.framework.ads.nativead;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.Arrays;

import melravio.contadorcontracciones.databinding.AdElementsBinding;
import melravio.contadorcontracciones.databinding.FacebookAdWrapperBinding;

public class FacebookNativeAdLoaderAndRenderer implements NativeAdLoaderAndRenderer {
    private FrameLayout frameLayout;
    private Context context;
    private LayoutInflater layoutInflater;
    private String nativeAdId;
    private int layoutResourceId;
    private NativeAdCallback callback;

    public FacebookNativeAdLoaderAndRenderer(FrameLayout frameLayout, Context context, LayoutInflater layoutInflater,
                                             String nativeAdId, int layoutResourceId, NativeAdCallback callback) {
        this.frameLayout = frameLayout;
        this.context = context;
        this.layoutInflater = layoutInflater;
        this.nativeAdId = nativeAdId;
        this.layoutResourceId = layoutResourceId;
        this.callback = callback;
    }

    @Override
    public void loadAd(boolean childDirected) {
        if (nativeAdId.length() > 0 && !childDirected) {
            final NativeAd nativeAd = new NativeAd(context, nativeAdId);
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                        @Override
                        public void onMediaDownloaded(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.e("FacebookNativeAdRenderer", "Failed to load facebook native ad: " + adError.getErrorMessage());
                            callback.onNativeAdFailedToLoad();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            renderAd(nativeAd);
                            callback.onNativeAdLoaded();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    }).build());
        } else {
            callback.onNativeAdFailedToLoad();
        }
    }

    private void renderAd(NativeAd nativeAd) {
        FacebookAdWrapperBinding wrapper = FacebookAdWrapperBinding.inflate(layoutInflater);
        AdElementsBinding elements = AdElementsBinding.bind(
                layoutInflater.inflate(layoutResourceId, wrapper.flAdplaceholder, false));
        wrapper.flAdplaceholder.addView(elements.getRoot());

        elements.nativeAdTitle.setText(nativeAd.getAdvertiserName());
        elements.nativeAdBody.setText(nativeAd.getAdBodyText());
        elements.nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        elements.nativeAdIcon.setVisibility(View.GONE);
        elements.nativeAdmobMediaView.setVisibility(View.GONE);
        elements.nativeRatingBar.setVisibility(View.GONE);

        nativeAd.registerViewForInteraction(wrapper.getRoot(), elements.nativeFbMediaView,
                elements.nativeFbAdIconView, Arrays.asList(elements.nativeAdTitle, elements.nativeAdCallToAction));

        frameLayout.removeAllViews();
        frameLayout.addView(wrapper.getRoot());
    }
}
