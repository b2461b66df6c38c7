/*
 * Connects Unity Ads to a RewardedInterstitialCallback for one placement id, acting as both its
 * load listener and its show listener. initRewardedInterstitial loads the placement, and
 * showRewardedInterstitial shows it in the activity. Each outcome comes back through the listener
 * methods below.
 */
package com.cyletec.framework.ads.rewardedinterstitial

import android.app.Activity
import android.util.Log

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityRewardedInterstitial(
    private val activity: Activity,
    private val adUnitId: String,
    private val callback: RewardedInterstitialCallback
) : RewardedInterstitialInterface, IUnityAdsLoadListener, IUnityAdsShowListener {

    override fun initRewardedInterstitial(childDirected: Boolean) {
        UnityAds.load(adUnitId, this)
    }

    override fun showRewardedInterstitial() {
        UnityAds.show(activity, adUnitId, this)
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
        callback.onRewardedInterstitialAdLoaded()
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?
    ) {
        callback.onRewardedInterstitialAdFailedToLoad()
    }

    override fun onUnityAdsShowFailure(
        placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?
    ) {
        Log.e("UnityRewardedInterstitial", "onUnityAdsShowFailure")
        // Nothing was shown: the flow goes on as if it had been closed
        callback.onRewardedInterstitialClosed()
    }

    /**
     * Start and click need no action from the callback.
     */
    override fun onUnityAdsShowStart(placementId: String?) {
    }

    override fun onUnityAdsShowClick(placementId: String?) {
    }

    override fun onUnityAdsShowComplete(
        placementId: String?, state: UnityAds.UnityAdsShowCompletionState?
    ) {
        // A reward is reported only for the COMPLETED state, so a skipped show gives none. The
        // close always follows, so the callback learns of the reward before the flow goes on.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            callback.onRewardedInterstitialRewardEarned()
        }
        callback.onRewardedInterstitialClosed()
    }
}
