/*
 * Rewarded interstitial contract: load with a child-directed flag, then show.
 */
package com.cyletec.framework.ads.rewardedinterstitial

interface RewardedInterstitialInterface {
    /**
     * Loads the rewarded interstitial
     */
    fun initRewardedInterstitial(childDirected: Boolean)

    fun showRewardedInterstitial()
}
