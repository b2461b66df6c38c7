/*
 * Places a Unity banner in a placeholder, sized to the available width in dp with a height of 50.
 * Its load outcome is forwarded to BannerCallback through the BannerView listener methods.
 * Construction hides the placeholder when showAds is false, reports failure for an empty unit id,
 * and otherwise runs initAdView. After that, only destroy reaches the view.
 */
package com.cyletec.framework.ads.banner

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cyletec.framework.ads.AdsHelper
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

class UnityBanner(
    private val activity: Activity,
    private val adPlaceholderView: ViewGroup,
    private val adUnitId: String,
    private val bannerCallback: BannerCallback,
    private val childDirected: Boolean,
    private val windowManager: WindowManager
) : AbstractBanner(), BannerView.IListener {
    protected lateinit var adView: BannerView

    init {
        if (AdsHelper.showAds(activity)) {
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
        // Child-directed mode skips loading entirely and only hides the placeholder.
        if (AdsHelper.showAds(activity) && adUnitId.isNotEmpty() && !childDirected) {
            val displayMetrics = DisplayMetrics()
            val display = windowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            val density = displayMetrics.density

            // Width 0 means the placeholder has not been measured, so the display width is used;
            // 720 px at density 2.0 yields a banner width of 360.
            var adWidthPixels = adPlaceholderView.width.toFloat()

            if (adWidthPixels == 0f) {
                adWidthPixels = displayMetrics.widthPixels.toFloat()
            }

            val adWidth = (adWidthPixels / density).toInt()

            adView = BannerView(
                activity, adUnitId, UnityBannerSize(
                    adWidth, 50
                )
            ).apply {
                // The listener is attached before load so that onBannerLoaded or
                // onBannerFailedToLoad reach this object.
                listener = this@UnityBanner
                adPlaceholderView.addView(this)
                load()
            }
        } else {
            adPlaceholderView.visibility = View.GONE
        }
    }

    override fun destroy() {
        // The isInitialized check covers the case where initAdView took the hiding branch and
        // never assigned adView.
        if (AdsHelper.showAds(activity) && adUnitId.isNotEmpty() && ::adView.isInitialized) {
            adView.destroy()
        }
    }

    override fun pause() {

    }

    override fun resume() {

    }

    override fun onBannerLoaded(bannerView: BannerView?) {
        bannerCallback.onBannerAdLoaded()
    }

    override fun onBannerClick(bannerView: BannerView?) {
    }

    override fun onBannerFailedToLoad(bannerView: BannerView?, errorInfo: BannerErrorInfo?) {
        bannerCallback.onBannerAdFailedToLoad()
    }

    override fun onBannerLeftApplication(bannerView: BannerView?) {
    }

    override fun getBannerCallback(): BannerCallback {
        return bannerCallback
    }
}
