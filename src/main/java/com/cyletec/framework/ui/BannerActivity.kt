/*
 * Activity base that shows one banner in R.id.adPlaceholder, trying the networks from the ad
 * parameters in order until one loads. bannerIndex picks both the network and the unit id at the
 * same position. Each onBannerAdFailedToLoad destroys the current banner, clears the placeholder
 * and moves on to the next index. When either list runs out, the placeholder is hidden. The banner
 * that survives follows the activity's resume, pause and destroy, and a layout without that id
 * gets no banner at all.
 */
package com.cyletec.framework.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.banner.AbstractBanner
import com.cyletec.framework.ads.banner.AdmobBanner
import com.cyletec.framework.ads.banner.BannerCallback
import com.cyletec.framework.ads.banner.FacebookBanner
import com.cyletec.framework.ads.banner.UnityBanner
import contractiontimer.melravio.R

abstract class BannerActivity<VB : ViewBinding> : BaseActivity<VB>(), BannerCallback {

    private var banner: AbstractBanner? = null
    private var adPlaceholder: ViewGroup? = null
    private var bannerIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adPlaceholder = findViewById(R.id.adPlaceholder)
        loadNextBanner()
    }

    /**
     * Loads the banner of the current network into R.id.adPlaceholder, or hides it when there is none left.
     */
    private fun loadNextBanner() {
        val placeholder = adPlaceholder ?: return
        val networks = AdsHelper.getAdParams(this).adsNetwork
        val unitIds = getBannerUnitId()
        // The shorter list bounds the attempts; for example, two networks but one unit id stop
        // after index 0.
        if (bannerIndex >= networks.size || bannerIndex >= unitIds.size) {
            placeholder.visibility = View.GONE
            return
        }
        val unitId = unitIds[bannerIndex]
        val index = bannerIndex
        // A banner may fail inside its constructor, and the next network's banner is then the current one
        val created = when (networks[bannerIndex]) {
            AdsHelper.ADMOB_NETWORK ->
                AdmobBanner(this, placeholder, unitId, this, getChildDirectedBanner(), windowManager)
            AdsHelper.FACEBOOK_NETWORK ->
                FacebookBanner(this, placeholder, unitId, this, getChildDirectedBanner())
            AdsHelper.UNITY_NETWORK ->
                UnityBanner(this, placeholder, unitId, this, getChildDirectedBanner(), windowManager)
            else -> {
                // An unknown network name counts as a failure and goes straight on to the next
                // index.
                onBannerAdFailedToLoad()
                null
            }
        }
        // A mismatch means this attempt already failed and moved on, so its object is dropped
        // rather than replacing the newer banner.
        if (index == bannerIndex) {
            banner = created
        }
    }

    override fun onBannerAdLoaded() {
        adPlaceholder?.visibility = View.VISIBLE
    }

    override fun onBannerAdFailedToLoad() {
        // The failed banner is released and its views removed before the next one is built, so the
        // placeholder holds a single banner at a time.
        banner?.destroy()
        banner = null
        adPlaceholder?.removeAllViews()
        bannerIndex++
        loadNextBanner()
    }

    override fun onResume() {
        super.onResume()
        banner?.resume()
    }

    override fun onPause() {
        banner?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        banner?.destroy()
        super.onDestroy()
    }

    /**
     * Banner unit ids, one per network of the ad parameters.
     */
    abstract fun getBannerUnitId(): Array<String>

    /**
     * Value depending on the requirement of the app.
     */
    abstract fun getChildDirectedBanner(): Boolean
}
