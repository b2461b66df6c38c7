/*
 * Rewarded interstitial events: load failure or success, closing, and earning the reward.
 */
package com.cyletec.framework.ads.rewardedinterstitial

interface RewardedInterstitialCallback {
    fun onRewardedInterstitialAdFailedToLoad()

    fun onRewardedInterstitialAdLoaded()

    fun onRewardedInterstitialClosed()

    fun onRewardedInterstitialRewardEarned()
}
