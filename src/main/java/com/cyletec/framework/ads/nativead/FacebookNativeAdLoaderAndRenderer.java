/*
 * Same flow as the AdMob renderer but for a com.facebook.ads native ad: loadAd starts a
 * FacebookNativeAdLoader for this object, and render takes the model's Facebook ad. The
 * constructor takes frameLayout before context, unlike the base class, and passes both on in the
 * base class's order. renderAd wraps the element layout in a FacebookAdWrapper binding and fills
 * the three text views. It hides the views only the other network uses and lets the SDK fill the
 * media and icon views.
 */
package com.cyletec.framework.ads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;
import com.cyletec.framework.ads.models.NativeAdModel;
import com.cyletec.framework.ads.nativead.loaders.FacebookNativeAdLoader;

import java.util.Arrays;

import melravio.contadorcontracciones.databinding.AdElementsBinding;
import melravio.contadorcontracciones.databinding.FacebookAdWrapperBinding;

public class FacebookNativeAdLoaderAndRenderer extends NativeAdLoaderAndRenderer {

    public FacebookNativeAdLoaderAndRenderer(FrameLayout frameLayout, Context context, LayoutInflater layoutInflater,
                                             String nativeAdId, int layoutResourceId, NativeAdCallback callback) {
        super(context, frameLayout, layoutInflater, nativeAdId, layoutResourceId, callback);
    }

    @Override
    public void loadAd(boolean childDirected) {
        new FacebookNativeAdLoader(context, nativeAdId, this).loadAd(childDirected);
    }

    @Override
    protected void render(NativeAdModel nativeAdModel) {
        renderAd(nativeAdModel.getFacebookNativeAd());
    }

    private void renderAd(NativeAd nativeAd) {
        FacebookAdWrapperBinding wrapper = FacebookAdWrapperBinding.inflate(layoutInflater);
        AdElementsBinding elements = AdElementsBinding.bind(
                layoutInflater.inflate(layoutResourceId, wrapper.flAdplaceholder, false));
        wrapper.flAdplaceholder.addView(elements.getRoot());

        // The title shows the advertiser name, since this ad type offers no headline field here.
        elements.nativeAdTitle.setText(nativeAd.getAdvertiserName());
        elements.nativeAdBody.setText(nativeAd.getAdBodyText());
        elements.nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        elements.nativeAdIcon.setVisibility(View.GONE);
        elements.nativeAdmobMediaView.setVisibility(View.GONE);
        elements.nativeRatingBar.setVisibility(View.GONE);

        // registerViewForInteraction fills nativeFbMediaView and nativeFbAdIconView from the ad
        // and makes only the title and call-to-action views clickable.
        nativeAd.registerViewForInteraction(wrapper.getRoot(), elements.nativeFbMediaView,
                elements.nativeFbAdIconView, Arrays.asList(elements.nativeAdTitle, elements.nativeAdCallToAction));

        // Replaces any earlier ad in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(wrapper.getRoot());
    }
}
