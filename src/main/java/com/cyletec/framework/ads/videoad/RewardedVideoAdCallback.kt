/*
 * Rewarded video events: load failure or success, closing, and reward earned.
 */
package com.cyletec.framework.ads.videoad

interface RewardedVideoAdCallback {
    fun onRewardedVideoAdFailedToLoad()

    fun onRewardedVideoAdLoaded()

    fun onRewardedVideoAdClosed()

    fun onRewardedVideoAdRewardEarned()
}
