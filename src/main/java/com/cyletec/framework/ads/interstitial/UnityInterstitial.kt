/*
 * Adapts the UnityAds placement adUnitId to InterstitialInterface, serving as both its load
 * listener and its show listener and forwarding results to InterstitialCallback. Load success and
 * failure map to the matching callbacks. A completed show and a failed show both end in
 * onInterstitialClosed, so the caller gets one closing event either way. Start and click events
 * are ignored.
 */
package com.cyletec.framework.ads.interstitial

import android.app.Activity
import android.util.Log

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityInterstitial(
    private val activity: Activity,
    private val adUnitId: String,
    private val callback: InterstitialCallback
) : InterstitialInterface, IUnityAdsLoadListener, IUnityAdsShowListener {

    override fun initInterstitial(childDirected: Boolean) {
        UnityAds.load(adUnitId, this)
    }

    override fun showInterstitial() {
        // Shows on the activity given at construction; this same instance receives the show
        // events.
        UnityAds.show(activity, adUnitId, this)
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
        callback.onInterstitialAdLoaded()
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?
    ) {
        callback.onInterstitialAdFailedToLoad()
    }

    override fun onUnityAdsShowFailure(
        placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?
    ) {
        Log.e("UnityInterstitial", "onUnityAdsShowFailure: $message")
        // Nothing was shown: the flow goes on as if it had been closed
        callback.onInterstitialClosed()
    }

    override fun onUnityAdsShowStart(placementId: String?) {
    }

    override fun onUnityAdsShowClick(placementId: String?) {
    }

    /**
     * Any completion state counts as closed, and no reward is reported from here.
     */
    override fun onUnityAdsShowComplete(
        placementId: String?, state: UnityAds.UnityAdsShowCompletionState?
    ) {
        callback.onInterstitialClosed()
    }
}
