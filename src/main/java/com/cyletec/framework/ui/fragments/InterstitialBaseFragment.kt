package com.cyletec.framework.ui.fragments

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
 * Same network fallback as the activity version, with Facebook added. index selects both the
 * network code and interstitialUnitId.
 */
abstract class InterstitialBaseFragment<VB : ViewBinding> : BaseFragment<VB>(), InterstitialCallback {

    private lateinit var interstitial: InterstitialInterface
    private var index = 0
    protected var isInterstitialAdLoaded = false
    private var dialog: ProgressDialog? = null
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
        // Only the first call builds an instance. Later calls reload the current network instance.
        if (!this::interstitial.isInitialized) {
            // A network without interstitials has already moved on to the next one
            if (!getNextAdNetworkInterstitial()) return
        }
        interstitial.initInterstitial(childDirectedInterstitial)
    }

    /**
     * Show the interstitial Ad, or it shows a dialog while is loading,
     * or go directly to the next screen if is disabled.
     *
     * Relies on initInterstitial() to load the interstitial on the background, which is
     * called from onCreate when the interstitial is activated
     */
    protected fun showInterstitial() {
        showInterstitialWhenLoaded = false
        // Show the interstitial advertising if it's already loaded
        if (isInterstitialActivated) {
            if (isInterstitialAdLoaded) {
                interstitial.showInterstitial()
                isInterstitialAdLoaded = false
            } else {
                if (allAdLoadingFinished) {
                    // All the interstitial ads on the stack had been loading, and none of them was loaded, so we continue with the execution
                    // The normal behaviour here is just go to the next screen
                    allAdLoadingFinished = false
                    showNextScreen()
                    // index was reset to 0 when the run ended, so this builds a fresh instance for
                    // the first network and loads it.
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
        // getString needs the fragment to be attached. Otherwise it throws IllegalStateException.
        dialog = ProgressDialog.show(activity, "", getString(R.string.loading_splash), true)
    }

    /**
     * Hide the dialog
     */
    fun hideInterstitialLoading() {
        // The dismiss is skipped once the fragment is detached or being removed.
        if (isAdded && !isRemoving) {
            dialog?.dismiss()
        }
    }

    private fun getNextAdNetworkInterstitial(): Boolean {

        // requireContext and requireActivity throw if the fragment is not attached.
        when (AdsHelper.getAdParams(requireContext()).adsNetwork[index]) {
            AdsHelper.ADMOB_NETWORK -> interstitial = AdmobInterstitial(requireActivity(), interstitialUnitId[index], this)
            AdsHelper.UNITY_NETWORK -> interstitial = UnityInterstitial(requireActivity(), interstitialUnitId[index], this)
            // Facebook takes a Context, while the other networks take the Activity.
            AdsHelper.FACEBOOK_NETWORK -> interstitial = FacebookInterstitial(requireContext(), interstitialUnitId[index], this)

            else -> {
                // Returns false after moving on to the next network itself, so the caller must not
                // call init again.
                onInterstitialAdFailedToLoad()
                return false
            }
        }
        return true
    }

    @CallSuper
    override fun onInterstitialAdFailedToLoad() {
        // With 3 networks, a failure at index 2 makes it 3, and that ends the run.
        index++
        // A fragment no longer added has no context for the next network: the run ends here
        if (isAdded && AdsHelper.getAdParams(requireContext()).adsNetwork.size > index) {
            // There are other networks to try to load
            if (getNextAdNetworkInterstitial()) initInterstitial()
        } else {
            hideInterstitialLoading()
            // The next network pick starts again from the first network.
            index = 0
            allAdLoadingFinished = true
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

    override fun onInterstitialClosed() {
        // Ad closed event, continue the flow.
        initInterstitial()
        // Reloading happens before navigation, so an ad is on its way for the next show.
        showNextScreen()
    }

    /**
     * Next screen when the interstitial callback finishes (Can be closed or failed to load)
     */
    abstract fun showNextScreen()
}
