package com.cyletec.framework.ads.videoad

interface VideoAdInterface {
    /**
     * Loads the video ad
     */
    fun initVideoAd(childDirected: Boolean)

    fun showVideoAd()
}
