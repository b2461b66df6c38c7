/*
 * Chooses a rewarded video network from the ordered list in the AdsHelper ad params, loads an ad
 * and shows it on request. Each time a load fails, it falls back to the next network. The ad
 * objects report back through RewardedVideoAdCallback, which this class implements, and in turn it
 * drives the VideoAdManagerListener's loading indicator and next screen. index selects both the
 * network and the matching adUnitIds entry, so adUnitIds needs at least as many entries as
 * adsNetwork. After a close, or after a round in which every network failed, loading starts again.
 */
package com.cyletec.framework.ads.videoad

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.cyletec.framework.ads.AdsHelper

class VideoAdManager(
    private val activity: Activity,
    private val adUnitIds: Array<String>,
    private val isVideoAdActivated: Boolean,
    private val childDirectedInterstitial: Boolean,
    private val listener: VideoAdManagerListener
) : RewardedVideoAdCallback {

    /**
     * Set when showVideoAd is called before any ad is ready; the load callbacks then either show
     * the ad or move on to the next screen.
     */
    protected var showVideoAdWhenLoaded = false
    protected var isVideoAdLoaded = false
    private var rewardEarned = false
    private var index: Int = 0
    /**
     * True once a load round has ended, whether by a success or with every network failed.
     * showVideoAd reads it only when no ad is loaded, to tell a finished empty round from one
     * still in progress.
     */
    private var allAdLoadingFinished: Boolean = false
    private lateinit var videoAd: VideoAdInterface

    //region VideoAdManager Functions
    fun initVideoAd() {
        isVideoAdLoaded = false
        allAdLoadingFinished = false
        // The ad object is created only here, on the first call; later calls reload whichever
        // network object is current.
        if (!::videoAd.isInitialized) {
            // A network without video ads has already moved on to the next one
            if (!getNextAdNetworkInterstitial()) return
        }
        videoAd.initVideoAd(childDirectedInterstitial)
    }

    fun showVideoAd() {
        Log.d("VideoAd", "showVideoAd")
        showVideoAdWhenLoaded = false
        if (isVideoAdActivated) {
            Log.d("VideoAd", "showVideoAd --> Activated")
            if (isVideoAdLoaded) {
                Log.d("VideoAd", "showVideoAd --> Loaded")
                videoAd.showVideoAd()
                // Cleared so a second call cannot show the same ad again before a new load
                // succeeds.
                isVideoAdLoaded = false
            } else {
                Log.d("VideoAd", "showVideoAd --> NOT Loaded")
                if (allAdLoadingFinished) {
                    Log.d(
                        "VideoAd",
                        "showVideoAd --> allAdLoadingFinished BUT NO ADS -> Show Next Screen"
                    )
                    // Every network failed, so the screen advances with true, the value the close
                    // handler passes as rewardEarned, and a new round of loading starts.
                    allAdLoadingFinished = false
                    listener.showRewardedNextScreen(true)
                    initVideoAd()
                } else {
                    Log.d("VideoAd", "showVideoAd --> loading more network ads index = $index")
                    listener.showInterstitialLoading()
                    // Loading is still underway; this pending request is answered by
                    // onRewardedVideoAdLoaded or by the last failure.
                    showVideoAdWhenLoaded = true
                }
            }
        } else {
            Log.d("VideoAd", "showVideoAd --> video NOT activated -> Show Next Screen")
            listener.showRewardedNextScreen(true)
        }
    }
    //endregion

    //region Private Functions
    private fun getNextAdNetworkInterstitial(): Boolean {
        val adParams = AdsHelper.getAdParams(activity)
        val currentNetwork = adParams.adsNetwork[index]
        Log.d("VideoAd", "Loading currentNetwork = $currentNetwork")
        when (currentNetwork) {
            AdsHelper.ADMOB_NETWORK -> {
                Log.d("VideoAd", "Loading AdmobVideoAd")
                videoAd = AdmobRewardedVideoAd(activity, adUnitIds[index], this)
            }
            AdsHelper.UNITY_NETWORK -> {
                Log.d("VideoAd", "Loading UnityVideoAd")
                videoAd = UnityRewardedVideoAd(activity, adUnitIds[index], this)
            }
            else -> {
                onRewardedVideoAdFailedToLoad()
                return false
            }
        }
        return true
    }

    //endregion

    //region RewardedVideoAdCallback
    override fun onRewardedVideoAdFailedToLoad() {
        Log.d("VideoAd", "Error loading interstitial in network = $index")
        // Example with adsNetwork [ADMOB_NETWORK, UNITY_NETWORK]: a failure at index 0 makes index
        // 1 and loads Unity. A failure there makes index 2, which is not below size 2, so the
        // round ends and index returns to 0.
        index++
        val adParams = AdsHelper.getAdParams(activity)
        if (adParams.adsNetwork.size > index) {
            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle = Bundle()
            bundle.putString("load", "error - load next network")
            firebaseAnalytics.logEvent("rewarded_interstitial_load", bundle)
            Log.d("VideoAd", "onRewardedVideoAdFailedToLoad --> Load next network ad")
            // A network without video ads has already moved on to the next one
            if (getNextAdNetworkInterstitial()) initVideoAd()
        } else {
            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle = Bundle()
            bundle.putString("load", "error")
            firebaseAnalytics.logEvent("rewarded_interstitial_load", bundle)
            listener.hideInterstitialLoading()
            index = 0
            Log.d("VideoAd", "onRewardedVideoAdFailedToLoad --> No more networks")
            allAdLoadingFinished = true
            if (showVideoAdWhenLoaded) {
                Log.d(
                    "VideoAd",
                    "onRewardedVideoAdFailedToLoad --> showInterstitialWhenLoaded -> Show Next Screen"
                )
                showVideoAdWhenLoaded = false
                // A user waiting on the loading screen moves on with false, since no ad could be
                // shown.
                listener.showRewardedNextScreen(false)
            }
        }
    }

    override fun onRewardedVideoAdLoaded() {
        Log.d("VideoAd", "onRewardedVideoAdLoaded")
        val firebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        bundle.putString("load", "success")
        firebaseAnalytics.logEvent("rewarded_interstitial_load", bundle)
        // The next chain of failures starts again from the first network.
        index = 0
        listener.hideInterstitialLoading()
        isVideoAdLoaded = true
        allAdLoadingFinished = true
        if (showVideoAdWhenLoaded) {
            Log.d("VideoAd", "onRewardedVideoAdLoaded --> showVideoAdWhenLoaded")
            showVideoAdWhenLoaded = false
            videoAd.showVideoAd()
        }
    }

    override fun onRewardedVideoAdClosed() {
        Log.d("VideoAd", "onRewardedVideoAdClosed --> ")
        // rewardEarned must be set by onRewardedVideoAdRewardEarned before this call for the
        // reward to count. It is reset after reporting, so the next ad starts without a reward.
        listener.showRewardedNextScreen(rewardEarned)
        rewardEarned = false
        initVideoAd()
    }

    override fun onRewardedVideoAdRewardEarned() {
        Log.d("VideoAd", "onRewardedVideoAdRewardEarned --> show next screen")
        rewardEarned = true
    }
    //endregion
}
