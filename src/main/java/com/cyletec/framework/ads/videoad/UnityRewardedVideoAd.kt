/*
 * Adapts a Unity Ads placement, named by adUnitId, to VideoAdInterface, and acts as its own load
 * and show listener. It keeps no state of its own. Loading and showing go straight to the UnityAds
 * SDK, and each listener event becomes a RewardedVideoAdCallback call.
 */
package com.cyletec.framework.ads.videoad

import android.app.Activity
import android.util.Log

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityRewardedVideoAd(
    private val activity: Activity,
    private val adUnitId: String,
    private val callback: RewardedVideoAdCallback
): VideoAdInterface, IUnityAdsLoadListener, IUnityAdsShowListener
{

    override fun initVideoAd(childDirected: Boolean) {
        UnityAds.load(adUnitId, this);
    }

    override fun showVideoAd() {
        // There is no readiness check here; VideoAdManager calls this only after
        // onRewardedVideoAdLoaded has set its loaded flag.
        UnityAds.show(activity, adUnitId, this);
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
        callback.onRewardedVideoAdLoaded()
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?
    ) {
        callback.onRewardedVideoAdFailedToLoad()
    }

    override fun onUnityAdsShowFailure(
        placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?
    ) {
        Log.e("UnityInterstitial", "onUnityAdsShowFailure")
        // Nothing was shown: the flow goes on as if it had been closed
        callback.onRewardedVideoAdClosed()
    }

    override fun onUnityAdsShowStart(placementId: String?) {
        Log.e("UnityInterstitial", "onUnityAdsShowStart")
    }

    override fun onUnityAdsShowClick(placementId: String?) {
        Log.e("UnityInterstitial", "onUnityAdsShowClick")
    }

    override fun onUnityAdsShowComplete(
        placementId: String?, state: UnityAds.UnityAdsShowCompletionState?
    ) {
        // A skipped or incomplete view closes without a reward. The reward is reported before the
        // close, so VideoAdManager already has it when its close handler reads rewardEarned.
        if ((state != null) && (state == UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
            callback.onRewardedVideoAdRewardEarned()
        }
        callback.onRewardedVideoAdClosed()
    }


}
