/*
 * Loads a Google Mobile Ads native ad through AdmobNativeAdLoader, passing itself, and builds the
 * view once the base class receives the ad. Each loadAd call creates a fresh loader. The base
 * class's onNativeAdLoaded calls render, which takes the unified ad out of the model. renderAd
 * nests the caller's element layout inside an AdUnified wrapper whose root is a NativeAdView,
 * fills the elements, registers them with that NativeAdView and replaces whatever the frame held.
 */
package com.cyletec.framework.ads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyletec.framework.ads.models.NativeAdModel;
import com.cyletec.framework.ads.nativead.loaders.AdmobNativeAdLoader;

import melravio.contadorcontracciones.databinding.AdElementsBinding;
import melravio.contadorcontracciones.databinding.AdUnifiedBinding;

public class AdmobNativeAdLoaderAndRenderer extends NativeAdLoaderAndRenderer {

    public AdmobNativeAdLoaderAndRenderer(Context context, FrameLayout frameLayout, LayoutInflater layoutInflater,
                                          String nativeAdId, int layoutResourceId, NativeAdCallback callback) {
        super(context, frameLayout, layoutInflater, nativeAdId, layoutResourceId, callback);
    }

    @Override
    public void loadAd(boolean childDirected) {
        new AdmobNativeAdLoader(context, nativeAdId, this).loadAd(childDirected);
    }

    @Override
    protected void render(NativeAdModel nativeAdModel) {
        renderAd(nativeAdModel.getUnifiedNativeAd());
    }

    private void renderAd(NativeAd nativeAd) {
        AdUnifiedBinding wrapper = AdUnifiedBinding.inflate(layoutInflater);
        AdElementsBinding elements = AdElementsBinding.bind(
                layoutInflater.inflate(layoutResourceId, wrapper.flAdplaceholder, false));
        wrapper.flAdplaceholder.addView(elements.getRoot());

        elements.nativeAdTitle.setText(nativeAd.getHeadline());
        elements.nativeAdBody.setText(nativeAd.getBody());
        elements.nativeAdCallToAction.setText(nativeAd.getCallToAction());
        // A missing icon or rating hides that view rather than leaving an empty slot.
        if (nativeAd.getIcon() != null) {
            elements.nativeAdIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
        } else {
            elements.nativeAdIcon.setVisibility(View.GONE);
        }
        if (nativeAd.getStarRating() != null) {
            elements.nativeRatingBar.setRating(nativeAd.getStarRating().floatValue());
        } else {
            elements.nativeRatingBar.setVisibility(View.GONE);
        }
        // The nativeFb views belong to the other renderer and stay hidden here.
        elements.nativeFbAdIconView.setVisibility(View.GONE);
        elements.nativeFbMediaView.setVisibility(View.GONE);

        // Every asset view is registered on the NativeAdView before setNativeAd, which lets the
        // SDK tie clicks and impressions to those views.
        NativeAdView adView = wrapper.getRoot();
        adView.setHeadlineView(elements.nativeAdTitle);
        adView.setBodyView(elements.nativeAdBody);
        adView.setCallToActionView(elements.nativeAdCallToAction);
        adView.setIconView(elements.nativeAdIcon);
        adView.setStarRatingView(elements.nativeRatingBar);
        adView.setMediaView(elements.nativeAdmobMediaView);
        adView.setNativeAd(nativeAd);

        // Clearing first makes a second load replace the earlier ad instead of stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
