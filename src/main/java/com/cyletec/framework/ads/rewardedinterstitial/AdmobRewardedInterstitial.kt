/*
 * Wraps a Google Mobile Ads rewarded interstitial behind RewardedInterstitialInterface.
 * initRewardedInterstitial stores the child-directed flag and starts the first asynchronous load,
 * and the loaded ad waits in rewardedInterstitialAd until showRewardedInterstitial uses it.
 * Showing attaches a full-screen callback and passes this object as the reward listener, so load,
 * reward and close events all reach the RewardedInterstitialCallback. After a dismissal the ad is
 * dropped and a fresh load begins, so at most one ad is held at a time.
 */
package com.cyletec.framework.ads.rewardedinterstitial

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.cyletec.framework.ads.AdsHelper

class AdmobRewardedInterstitial(
    private val activity: Activity,
    private val adUnitId: String,
    private val callback: RewardedInterstitialCallback
) : RewardedInterstitialInterface,
    OnUserEarnedRewardListener {

    /**
     * Null whenever no ad is ready: set on a successful load and cleared on load failure, on
     * dismissal or on failure to show.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    private var TAG = "AdmobRewardedInterstitial"

    /**
     * Kept so the reload after a dismissal builds its request with the same setting as the first
     * load.
     */
    private var childDirected: Boolean = false

    override fun initRewardedInterstitial(childDirected: Boolean) {
        this.childDirected = childDirected
        Log.d(TAG, "Admob rewarded interstitial adUnitId = $adUnitId")
        loadAd()
    }

    private fun loadAd() {
        // The extras bundle is attached to every request and stays empty unless childDirected is
        // true.
        val extras: Bundle = Bundle()
        if (childDirected)
            extras.putString(AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA, AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA_VALUE)
        val adRequest: AdRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        // Returns at once; the outcome arrives later in one of the two callbacks below.
        RewardedInterstitialAd.load(activity, adUnitId, adRequest,
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.toString())
                    rewardedInterstitialAd = null
                    callback.onRewardedInterstitialAdFailedToLoad()
                }

                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    rewardedInterstitialAd = ad
                    callback.onRewardedInterstitialAdLoaded()
                }
            })
    }

    override fun showRewardedInterstitial() {
        if (rewardedInterstitialAd != null) {
            // Registered before show so that the dismissal or show failure of this ad is caught.
            rewardedInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad was dismissed.")
                    // Cleared before the reload so a show request made while loading goes to the
                    // not-ready branch.
                    rewardedInterstitialAd = null
                    loadAd()
                    callback.onRewardedInterstitialClosed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    rewardedInterstitialAd = null
                    // Nothing was shown: the flow goes on as if it had been closed
                    callback.onRewardedInterstitialClosed()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            }
            // Passing this makes onUserEarnedReward below receive the reward from the SDK.
            rewardedInterstitialAd?.show(activity, this)
        } else {
            // With no ad ready, the caller is told through the load-failure event, not the close
            // event.
            callback.onRewardedInterstitialAdFailedToLoad()
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        callback.onRewardedInterstitialRewardEarned()
    }


}
