package com.cyletec.framework.ui

import android.app.ProgressDialog
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.interstitial.AdmobInterstitial
import com.cyletec.framework.ads.interstitial.FacebookInterstitial
import com.cyletec.framework.ads.interstitial.InterstitialCallback
import com.cyletec.framework.ads.interstitial.InterstitialInterface
import com.cyletec.framework.ads.interstitial.UnityInterstitial
import contractiontimer.melravio.R

/**
 * Interstitial waterfall: networks are tried in adsNetwork order, and interstitialUnitId must hold
 * the unit id for each network at the same index.
 */
abstract class InterstitialBannerActivity<VB : ViewBinding> : BannerActivity<VB>(), InterstitialCallback {

    private lateinit var interstitial: InterstitialInterface
    /**
     * Shared index into adsNetwork and interstitialUnitId. It resets to 0 after a load succeeds or
     * after the last network fails.
     */
    private var index = 0
    protected var isInterstitialAdLoaded = false
    private var dialog: ProgressDialog? = null
    /**
     * Set once every network has failed. The next showInterstitial then goes straight on and
     * restarts from the first network.
     */
    private var allAdLoadingFinished = false
    protected var showInterstitialWhenLoaded = false

    /**
     * Must be initialized!!!
     */
    protected abstract val interstitialUnitId: Array<String>

    /**
     * Value depending on the requirement of the app.
     */
    protected abstract val childDirectedInterstitial: Boolean

    /**
     * Whether the interstitial ads are enabled
     */
    protected abstract val isInterstitialActivated: Boolean

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isInterstitialActivated) {
            initInterstitial()
        }
    }

    /**
     * Initialize the Interstitial advertising
     */
    protected fun initInterstitial() {
        isInterstitialAdLoaded = false
        // Only the first call picks a network; later calls reload with whichever network is
        // current.
        if (!this::interstitial.isInitialized) {
            // A network without interstitials has already moved on to the next one
            if (!getNextAdNetworkInterstitial()) return
        }
        interstitial.initInterstitial(childDirectedInterstitial)
    }

    /**
     * Show the interstitial Ad, or it shows a dialog while is loading,
     * or go directly to the next screen if is disabled.
     */
    protected fun showInterstitial() {
        showInterstitialWhenLoaded = false
        // Show the interstitial advertising if it's already loaded
        if (isInterstitialActivated) {
            if (isInterstitialAdLoaded) {
                interstitial.showInterstitial()
                // Cleared right after show so a second tap can't show the same ad; reloading
                // happens in onInterstitialClosed.
                isInterstitialAdLoaded = false
            } else {
                if (allAdLoadingFinished) {
                    // None of the networks had an ad: go on to the next screen, and load again for the next time
                    allAdLoadingFinished = false
                    showNextScreen()
                    // index is already 0 here. Example: networks 1, 2, 4 all fail; the next tap
                    // opens the next screen and reloads from the first network.
                    if (getNextAdNetworkInterstitial()) initInterstitial()
                } else {
                    // The ad is still loading, we show the dialog, and we show interstitial when loaded
                    showInterstitialLoading()
                    showInterstitialWhenLoaded = true
                }
            }
        } else {
            // The interstitial is disabled, there's nothing to do here.
            showNextScreen()
        }
    }

    /**
     * Show a dialog for the user to wait
     */
    fun showInterstitialLoading() {
        // Kept so hideInterstitialLoading can dismiss it. It is indeterminate and has an empty
        // title.
        dialog = ProgressDialog.show(this, "", getString(R.string.loading_splash), true)
    }

    /**
     * Hide the dialog
     */
    fun hideInterstitialLoading() {
        // Skips dismissing once the activity is finishing or destroyed.
        if (!isDestroyed && !isFinishing) {
            dialog?.dismiss()
        }
    }

    private fun getNextAdNetworkInterstitial(): Boolean {
        // Requires index < adsNetwork.size and interstitialUnitId to have an entry at index.
        when (AdsHelper.getAdParams(this).adsNetwork[index]) {
            AdsHelper.ADMOB_NETWORK -> interstitial = AdmobInterstitial(this, interstitialUnitId[index], this)
            AdsHelper.UNITY_NETWORK -> interstitial = UnityInterstitial(this, interstitialUnitId[index], this)
            AdsHelper.FACEBOOK_NETWORK -> interstitial = FacebookInterstitial(this, interstitialUnitId[index], this)

            else -> {
                // An unknown network counts as a failed load and advances index. Returning false
                // stops the caller from loading the interstitial it skipped.
                onInterstitialAdFailedToLoad()
                return false
            }
        }
        return true
    }

    @CallSuper
    override fun onInterstitialAdFailedToLoad() {
        // Example with three networks: failures take index to 1, then 2, then 3, which equals the
        // size, so the run ends.
        index++
        if (AdsHelper.getAdParams(this).adsNetwork.size > index) {
            // There are other networks to try to load
            if (getNextAdNetworkInterstitial()) initInterstitial()
        } else {
            hideInterstitialLoading()
            index = 0
            allAdLoadingFinished = true
            // A user waiting behind the dialog goes on without an ad.
            if (showInterstitialWhenLoaded) {
                showInterstitialWhenLoaded = false
                showNextScreen()
            }
        }
    }

    @CallSuper
    override fun onInterstitialAdLoaded() {
        index = 0
        hideInterstitialLoading()
        isInterstitialAdLoaded = true
        if (showInterstitialWhenLoaded) {
            showInterstitialWhenLoaded = false
            interstitial.showInterstitial()
        }
    }

    /**
     * The reload starts before the next screen, so an ad may be ready by the next
     * showInterstitial.
     */
    override fun onInterstitialClosed() {
        // Ad closed event, continue the flow.
        initInterstitial()
        showNextScreen()
    }

    /**
     * Next screen when the interstitial callback finishes (Can be closed or failed to load)
     */
    abstract fun showNextScreen()
}
