/*
 * Events an interstitial reports: load failure, load success, and closing.
 */
package com.cyletec.framework.ads.interstitial

interface InterstitialCallback {
    fun onInterstitialAdFailedToLoad()

    fun onInterstitialAdLoaded()

    fun onInterstitialClosed()
}
