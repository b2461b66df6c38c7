/*
 * Loads rewarded interstitial ads for an activity by walking an ordered list of ad networks from
 * AdsHelper, falling back to the next entry whenever one fails, and then hands control back to the
 * subclass through showRewardedNextScreen. initRewardedInterstitial starts a load, the network
 * callbacks update the loaded and finished flags, and showRewardedInterstitial either shows a
 * loaded ad, waits behind a progress dialog, or moves on at once. rewardedIndex selects both the
 * network and the unit id at the same position, so the two lists must line up. Each load outcome
 * is logged to Firebase Analytics under one event name.
 */
package com.cyletec.framework.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.rewardedinterstitial.AdmobRewardedInterstitial
import com.cyletec.framework.ads.rewardedinterstitial.RewardedInterstitialCallback
import com.cyletec.framework.ads.rewardedinterstitial.RewardedInterstitialInterface
import com.cyletec.framework.ads.rewardedinterstitial.UnityRewardedInterstitial
import contractiontimer.melravio.R

abstract class RewardedInterstitialBannerActivity<VB : ViewBinding> : InterstitialBannerActivity<VB>(), RewardedInterstitialCallback {

    private lateinit var rewardedInterstitial: RewardedInterstitialInterface
    /**
     * Position in both the network list and rewardedInterstitialUnitId; it goes up by one on each
     * failure and returns to 0 after a success or after the last network fails.
     */
    private var rewardedIndex = 0
    protected var isRewardedInterstitialAdLoaded = false
    private var dialog: ProgressDialog? = null
    /**
     * True once the current load run has ended, either with an ad or with every network failed;
     * isRewardedInterstitialAdLoaded tells the two outcomes apart.
     */
    private var allRewardedAdLoadingFinished = false
    /**
     * Set when showRewardedInterstitial is called before any ad is ready, so the load callbacks
     * later show the ad or move on without another call.
     */
    protected var showRewardedInterstitialWhenLoaded = false
    /**
     * Set by the reward callback and read in onRewardedInterstitialClosed, then cleared so the
     * next ad starts at false.
     */
    private var rewardEarned = false

    /**
     * Must be initialized!!!
     */
    protected abstract val rewardedInterstitialUnitId: Array<String>

    /**
     * Value depending on the requirement of the app.
     */
    protected abstract val childDirectedRewardedInterstitial: Boolean

    /**
     * Whether the rewarded interstitial ads are enabled
     */
    protected abstract val isRewardedInterstitialActivated: Boolean

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isRewardedInterstitialActivated) {
            initRewardedInterstitial()
        }
    }

    /**
     * Initialize the Interstitial advertising
     */
    protected fun initRewardedInterstitial() {
        // Both flags are cleared so a new run counts as still loading until a callback reports
        // otherwise.
        isRewardedInterstitialAdLoaded = false
        allRewardedAdLoadingFinished = false
        // Only the first call chooses a network; later calls reload through the instance already
        // held, which after a fallback is the last network tried.
        if (!this::rewardedInterstitial.isInitialized) {
            // A network without rewarded interstitials has already moved on to the next one
            if (!getNextRewardedAdNetworkInterstitial()) return
        }
        rewardedInterstitial.initRewardedInterstitial(childDirectedRewardedInterstitial)
    }

    protected fun showRewardedInterstitial() {
        Log.d("RewardedInterstitial", "showInterstitial")
        showRewardedInterstitialWhenLoaded = false
        // Show the interstitial advertising if it's already loaded
        if (isRewardedInterstitialActivated) {
            Log.d("RewardedInterstitial", "showInterstitial --> Activated")
            if (isRewardedInterstitialAdLoaded) {
                Log.d("RewardedInterstitial", "showInterstitial --> Loaded")
                rewardedInterstitial.showRewardedInterstitial()
                // An ad is shown once; clearing the flag makes the next call wait for a fresh
                // load.
                isRewardedInterstitialAdLoaded = false
            } else {
                Log.d("RewardedInterstitial", "showInterstitial --> NOT Loaded")
                if (allRewardedAdLoadingFinished) {
                    Log.d("RewardedInterstitial", "showInterstitial --> allAdLoadingFinished BUT NO ADS -> Show Next Screen")
                    // All the interstitial ads on the stack had been loading, and none of them was loaded, so we continue with the execution
                    // The normal behaviour here is just go to the next screen
                    allRewardedAdLoadingFinished = false
                    // Passes true: with no ad to show, the subclass is told the reward was earned,
                    // unlike the false passed when a waiting request runs out of networks.
                    showRewardedNextScreen(true)
                    initRewardedInterstitial()
                } else {
                    Log.d("RewardedInterstitial", "showInterstitial --> loading more network ads index = $rewardedIndex")
                    // The ad is still loading, we show the dialog, and we show interstitial when loaded
                    showRewardedInterstitialLoading()
                    showRewardedInterstitialWhenLoaded = true
                }
            }
        } else {
            Log.d("RewardedInterstitial", "showInterstitial --> interstitial NOT activated -> Show Next Screen")
            // The interstitial is disabled, there's nothing to do here.
            showRewardedNextScreen(true)
        }
    }

    /**
     * Show a dialog for the user to wait
     */
    fun showRewardedInterstitialLoading() {
        // The dialog is kept so the load callbacks can dismiss it when a load succeeds or every
        // network fails.
        dialog = ProgressDialog.show(this, "", getString(R.string.loading_splash), true)
    }

    /**
     * Hide the dialog
     */
    fun hideRewardedInterstitialLoading() {
        // Dismissal is skipped once the activity is finishing or destroyed.
        if (!isDestroyed && !isFinishing) {
            dialog?.dismiss()
        }
    }

    private fun getNextRewardedAdNetworkInterstitial(): Boolean {
        // Assumes rewardedIndex lies within adsNetwork and that rewardedInterstitialUnitId has an
        // entry at the same position.
        val currentNetwork: Int = AdsHelper.getAdParams(this).adsNetwork[rewardedIndex]
        Log.d("RewardedInterstitial", "Loading currentNetwork = $currentNetwork")
        when (currentNetwork) {
            AdsHelper.ADMOB_NETWORK -> {
                Log.d("RewardedInterstitial", "Loading AdmobRewardedInterstitial")
                rewardedInterstitial = AdmobRewardedInterstitial(this, rewardedInterstitialUnitId[rewardedIndex], this)
            }
            AdsHelper.UNITY_NETWORK -> {
                Log.d("RewardedInterstitial", "Loading UnityRewardedInterstitial")
                rewardedInterstitial = UnityRewardedInterstitial(this, rewardedInterstitialUnitId[rewardedIndex], this)
            }
            else -> {
                // For networks [ADMOB, FACEBOOK, UNITY] at index 1, FACEBOOK has no rewarded type
                // here, so the failure handler moves to index 2 and starts Unity itself; returning
                // false keeps the caller from starting a second load.
                onRewardedInterstitialAdFailedToLoad()
                return false
            }
        }
        return true
    }

    override fun onRewardedInterstitialAdFailedToLoad() {
        Log.d("RewardedInterstitial", "Error loading interstitial in network = $rewardedIndex")
        // Advancing first means the size check below asks whether an untried network remains.
        rewardedIndex++
        if (AdsHelper.getAdParams(this).adsNetwork.size > rewardedIndex) {
            FirebaseAnalytics.getInstance(this).logEvent(
                REWARDED_INTERSTITIAL_LOAD_EVENT,
                Bundle().apply {
                    putString("load", "error - load next network")
                })
            Log.d("RewardedInterstitial", "onInterstitialAdFailedToLoad --> Load next network ad")
            // There are other networks to try to load
            // A network without rewarded interstitials has already moved on to the next one
            if (getNextRewardedAdNetworkInterstitial()) initRewardedInterstitial()
        } else {
            FirebaseAnalytics.getInstance(this).logEvent(
                REWARDED_INTERSTITIAL_LOAD_EVENT,
                Bundle().apply {
                    putString("load", "error")
                })
            hideRewardedInterstitialLoading()
            // Resets to the first network for the next run.
            rewardedIndex = 0
            Log.d("RewardedInterstitial", "onInterstitialAdFailedToLoad --> No more networks")
            allRewardedAdLoadingFinished = true
            if (showRewardedInterstitialWhenLoaded) {
                Log.d("RewardedInterstitial", "onInterstitialAdFailedToLoad --> showInterstitialWhenLoaded -> Show Next Screen")
                showRewardedInterstitialWhenLoaded = false
                // Passes false: a request that was waiting for an ad continues without reward.
                showRewardedNextScreen(false)
            }
        }
    }

    override fun onRewardedInterstitialAdLoaded() {
        Log.d("Interstitial", "onInterstitialAdLoaded")
        FirebaseAnalytics.getInstance(this).logEvent(
            REWARDED_INTERSTITIAL_LOAD_EVENT,
            Bundle().apply {
                putString("load", "success")
            })
        // Only the index is reset; the instance that loaded stays in use for later reloads.
        rewardedIndex = 0
        hideRewardedInterstitialLoading()
        isRewardedInterstitialAdLoaded = true
        allRewardedAdLoadingFinished = true
        if (showRewardedInterstitialWhenLoaded) {
            Log.d("Interstitial", "onInterstitialAdLoaded --> showInterstitialWhenLoaded")
            showRewardedInterstitialWhenLoaded = false
            rewardedInterstitial.showRewardedInterstitial()
        }
    }

    override fun onRewardedInterstitialClosed() {
        Log.d("RewardedInterstitial", "onRewardedInterstitialClosed --> ")
        // Ad closed event, continue the flow.
        initRewardedInterstitial()
        showRewardedNextScreen(rewardEarned)
        rewardEarned = false
    }

    override fun onRewardedInterstitialRewardEarned() {
        Log.d("RewardedInterstitial", "onRewardedInterstitialRewardEarned --> show next screen")
        rewardEarned = true
    }

    /**
     * Next screen when the interstitial callback finishes (Can be closed or failed to load)
     */
    abstract fun showRewardedNextScreen(rewardEarned: Boolean)

    companion object {
        // One event name for all outcomes; the "load" parameter separates success, fallback to the
        // next network and final error.
        const val REWARDED_INTERSTITIAL_LOAD_EVENT = "rewarded_interstitial_load"
    }
}
