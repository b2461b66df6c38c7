/*
 * Network-independent interstitial: load with a child-directed flag, then show.
 */
package com.cyletec.framework.ads.interstitial

interface InterstitialInterface {
    /**
     * Loads the interstitial
     */
    fun initInterstitial(childDirected: Boolean)

    fun showInterstitial()
}
