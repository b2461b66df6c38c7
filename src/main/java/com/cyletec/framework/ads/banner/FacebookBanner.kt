/*
 * Places a Facebook banner with a fixed height of 50 in a placeholder and relays its load result
 * to BannerCallback, with this class itself acting as the ad listener. Construction hides the
 * placeholder when showAds is false, reports failure for an empty unit id, and otherwise calls
 * initAdView.
 */
package com.cyletec.framework.ads.banner

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.cyletec.framework.ads.AdsHelper

class FacebookBanner(
    private val context: Context,
    private val adPlaceholderView: ViewGroup,
    private val adUnitId: String,
    private val bannerCallback: BannerCallback,
    private val childDirected: Boolean
) : AbstractBanner(), AdListener {

    protected lateinit var adView: AdView

    init {
        if (AdsHelper.showAds(context)) {
            if (adUnitId.isEmpty()) {
                bannerCallback.onBannerAdFailedToLoad()
            } else {
                initAdView()
            }
        } else {
            adPlaceholderView.visibility = View.GONE
        }
    }

    override fun initAdView() {
        // Child-directed banners are not loaded here; the placeholder is hidden instead and no
        // callback fires.
        if (AdsHelper.showAds(context) && adUnitId.isNotEmpty() && !childDirected) {
            adView =
                AdView(context, adUnitId, AdSize.BANNER_HEIGHT_50).apply {
                    adPlaceholderView.addView(this)

                    // The load config names this object as listener, so onError and onAdLoaded
                    // receive the result.
                    loadAd(this.buildLoadAdConfig().withAdListener(this@FacebookBanner).build())
                }


        } else {
            adPlaceholderView.visibility = View.GONE
        }
    }

    override fun resume() {

    }

    override fun destroy() {
        if (AdsHelper.showAds(context) && adUnitId.isNotEmpty() && ::adView.isInitialized) {
            adView.destroy()
        }
    }

    override fun pause() {

    }

    override fun onError(ad: Ad, adError: AdError?) {
        // The error may be null, so the message is logged only when present, but failure is
        // reported either way.
        adError?.errorMessage?.let { Log.e("FacebookBanner", it) }
        bannerCallback.onBannerAdFailedToLoad()
    }

    override fun onAdLoaded(ad: Ad) {
        bannerCallback.onBannerAdLoaded()
    }

    override fun onAdClicked(ad: Ad) {

    }

    override fun onLoggingImpression(ad: Ad) {

    }

    override fun getBannerCallback(): BannerCallback {
        return bannerCallback
    }
}
