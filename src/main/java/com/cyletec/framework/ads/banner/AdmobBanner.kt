/*
 * Places an AdMob banner inside a placeholder view and reports its load result through
 * BannerCallback. Construction decides the path. When AdsHelper.showAds is false the placeholder
 * is hidden, and an empty unit id reports failure. Otherwise initAdView builds an AdView with an
 * anchored adaptive size, attaches it and starts a request. Resume, pause and destroy reach the
 * AdView only once it has been created.
 */
package com.cyletec.framework.ads.banner

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.cyletec.framework.ads.AdsHelper

class AdmobBanner(
    private val context: Context,
    private val adPlaceholderView: ViewGroup,
    private val adUnitId: String,
    private val bannerCallback: BannerCallback,
    private val childDirected: Boolean,
    private val windowManager: WindowManager
) : AbstractBanner() {

    /**
     * Assigned only in initAdView's load branch and otherwise left uninitialized, which is why the
     * lifecycle methods check isInitialized before touching it.
     */
    protected lateinit var adView: AdView

    init {
        if (AdsHelper.showAds(context)) {
            // An empty unit id is reported as a load failure at once, without hiding the
            // placeholder or creating a view.
            if (adUnitId.isEmpty()) {
                bannerCallback.onBannerAdFailedToLoad()
            } else {
                Log.d("AdmobBanner", "Admob banner adUnitId = $adUnitId")

                initAdView()
            }
        } else {
            adPlaceholderView.visibility = View.GONE
        }
    }

    override fun resume() {
        if (AdsHelper.showAds(context) && adUnitId.isNotEmpty() && ::adView.isInitialized) {
            adView.resume()
        }
    }

    override fun destroy() {
        if (AdsHelper.showAds(context) && adUnitId.isNotEmpty() && ::adView.isInitialized) {
            adView.destroy()
        }
    }

    override fun pause() {
        if (AdsHelper.showAds(context) && adUnitId.isNotEmpty() && ::adView.isInitialized) {
            adView.pause()
        }
    }

    override fun initAdView() {
        if (AdsHelper.showAds(context) && adUnitId.isNotEmpty()) {

            adView = AdView(context).apply {
                this.adUnitId = this@AdmobBanner.adUnitId
                // The adaptive size comes from the placeholder width, so it depends on whether the
                // placeholder has been laid out by the time this runs.
                adSize = this@AdmobBanner.getAdSize()
            }

            adPlaceholderView.addView(
                adView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )

            val extras = Bundle()

            // Child-directed requests carry an AdMob network extra; otherwise the extras bundle is
            // sent empty.
            if (childDirected) {
                extras.putString(AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA, AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA_VALUE)
            }

            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()

            // The listener is set before loadAd so that both outcomes reach bannerCallback.
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    bannerCallback.onBannerAdFailedToLoad()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    bannerCallback.onBannerAdLoaded()
                }
            }

            adView.loadAd(adRequest)
        } else {
            adPlaceholderView.visibility = View.GONE
        }
    }

    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()

        display.getMetrics(outMetrics)

        val density = outMetrics.density

        // A placeholder that has not been measured has width 0, so the full display width is used
        // instead. For example, 1080 px at density 2.75 gives 392 dp, which is the width passed to
        // the adaptive size call.
        var adWidthPixels = adPlaceholderView.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            context,
            adWidth
        )
    }

    override fun getBannerCallback(): BannerCallback {
        return bannerCallback
    }
}
