/*
 * Adapts a com.facebook.ads interstitial to InterstitialInterface and acts as the SDK's listener,
 * turning its events into InterstitialCallback calls. A child-directed request reports a load
 * failure at once and never creates the ad. showInterstitial therefore needs an earlier
 * initInterstitial(false), since only that call assigns the lateinit ad. SDK errors are logged
 * when they carry a message and reported as load failures; display, click and impression events
 * are ignored.
 */
package com.cyletec.framework.ads.interstitial

import android.content.Context
import android.util.Log

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

class FacebookInterstitial(
    private val context: Context,
    private val adUnitId: String,
    private val callback: InterstitialCallback
) : InterstitialInterface, InterstitialAdListener {

    private lateinit var interstitialAd: InterstitialAd

    override fun initInterstitial(childDirected: Boolean) {
        if (childDirected) {
            callback.onInterstitialAdFailedToLoad()
        } else {
            interstitialAd = InterstitialAd(context, adUnitId).apply {
                // this@FacebookInterstitial is needed because inside apply, this refers to the
                // InterstitialAd.
                loadAd(buildLoadAdConfig().withAdListener(this@FacebookInterstitial).build())
            }
        }
    }

    override fun showInterstitial() {
        interstitialAd.show()
    }

    override fun onError(ad: Ad, adError: AdError?) {
        adError?.errorMessage?.let { Log.e("FacebookInterstitial", it) }
        callback.onInterstitialAdFailedToLoad()
    }

    override fun onAdLoaded(ad: Ad) {
        callback.onInterstitialAdLoaded()
    }

    override fun onInterstitialDismissed(ad: Ad) {
        callback.onInterstitialClosed()
    }

    override fun onInterstitialDisplayed(ad: Ad) {
    }

    override fun onAdClicked(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }
}
