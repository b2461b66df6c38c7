package com.cyletec.framework.ads.videoad

interface VideoAdManagerListener {
    /**
     * Next screen when the video ad finishes (closed or failed to load)
     */
    fun showRewardedNextScreen(rewardEarned: Boolean)

    /**
     * hideInterstitialLoading can be called without a preceding showInterstitialLoading, so it
     * must handle nothing being shown.
     */
    fun showInterstitialLoading()

    fun hideInterstitialLoading()
}
