/*
 * Loads and shows a Google Mobile Ads rewarded ad for VideoAdManager through VideoAdInterface.
 * initVideoAd saves the child-directed flag and starts an asynchronous load. The load result lands
 * in videoRewardedAd and is reported to RewardedVideoAdCallback. showVideoAd attaches a
 * full-screen callback and shows the held ad, with this object as the reward listener. A dismissal
 * clears the ad and loads the next one, while a failure to show only clears it.
 */
package com.cyletec.framework.ads.videoad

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
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.cyletec.framework.ads.AdsHelper

class AdmobRewardedVideoAd(
    private val activity: Activity,
    private val adUnitId: String,
    private val callback: RewardedVideoAdCallback
) : VideoAdInterface,
    OnUserEarnedRewardListener {

    /**
     * Holds at most one ready ad; null means nothing can be shown yet.
     */
    private var videoRewardedAd: RewardedAd? = null
    private var TAG = "AdmobRewardedVideoAd"

    /**
     * Read by every loadAd call, including the reload after a dismissal.
     */
    private var childDirected: Boolean = false

    override fun initVideoAd(childDirected: Boolean) {
        this.childDirected = childDirected
        Log.d(TAG, "Admob rewarded interstitial adUnitId = $adUnitId")
        loadAd()
    }

    private fun loadAd() {
        // Child-directed treatment goes to the AdMob adapter as a network extra; without the flag
        // the bundle is empty.
        val extras = Bundle()
        if (childDirected)
            extras.putString(AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA, AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA_VALUE)
        val adRequest: AdRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        RewardedAd.load(activity, adUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.toString())
                videoRewardedAd = null
                callback.onRewardedVideoAdFailedToLoad()
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                Log.d(TAG, "Ad was loaded.")
                videoRewardedAd = rewardedAd
                callback.onRewardedVideoAdLoaded()
            }
        })
    }


    override fun showVideoAd() {
        if (videoRewardedAd != null) {
            videoRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad was dismissed.")
                    // Cleared first so a show call made before the new load completes takes the
                    // not-ready branch.
                    videoRewardedAd = null
                    loadAd()
                    callback.onRewardedVideoAdClosed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    videoRewardedAd = null
                    // Nothing was shown: the flow goes on as if it had been closed
                    callback.onRewardedVideoAdClosed()

                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            }
            // Passing this makes onUserEarnedReward below receive the reward from the SDK.
            videoRewardedAd?.show(activity, this)
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.")
            // A show with no ready ad is reported as a load failure, which makes VideoAdManager
            // move on to its next network.
            callback.onRewardedVideoAdFailedToLoad()
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        Log.d(TAG, "User earned the reward.")
        // Only the fact of the reward is forwarded; VideoAdManager records it and reads it when
        // the ad closes.
        callback.onRewardedVideoAdRewardEarned()
    }

}
