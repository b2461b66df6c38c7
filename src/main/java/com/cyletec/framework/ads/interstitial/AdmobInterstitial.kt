/*
 * Loads one AdMob interstitial for a fixed unit id and shows it, reporting a loaded ad, a failed
 * load and the end of a show to the InterstitialCallback. initInterstitial must come first: its
 * load callback stores the ad in interstitialAd, which showInterstitial reads. A dismissal or a
 * failed show clears the stored ad, so the next show needs a new load.
 */
package com.cyletec.framework.ads.interstitial

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.cyletec.framework.ads.AdsHelper

class AdmobInterstitial(
    private val activity: Activity,
    private val adUnitId: String,
    private val callback: InterstitialCallback
) : InterstitialInterface {

    /**
     * Null until a load succeeds, and null again after a failed load, a dismissal or a failed
     * show.
     */
    private var interstitialAd: InterstitialAd? = null
    private var TAG = "AdmobInterstitial"

    override fun initInterstitial(childDirected: Boolean) {
        Log.d(TAG, "Admob interstitial adUnitId = $adUnitId")
        val extras = Bundle()
        // Without the flag the bundle stays empty but is still attached to the request.
        if (childDirected)
            extras.putString(AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA, AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA_VALUE)
        val adRequest: AdRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        InterstitialAd.load(activity, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.toString())
                interstitialAd = null
                callback.onInterstitialAdFailedToLoad()
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                Log.d(TAG, "Ad was loaded.")
                interstitialAd = ad
                callback.onInterstitialAdLoaded()
            }
        })
    }

    override fun showInterstitial() {
        // Read once, so the check and the show use the same ad even if a callback clears the field
        // meanwhile.
        val ad = interstitialAd
        if (ad != null) {
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad was dismissed.")
                    interstitialAd = null
                    callback.onInterstitialClosed()
                }

                // A failed show is reported as a close, so the caller still goes on with its flow.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    interstitialAd = null
                    callback.onInterstitialClosed()
                }
            }
            ad.show(activity)
        } else {
            // Nothing is loaded: this is reported as a failed load, which lets the caller try its
            // next network or go on.
            callback.onInterstitialAdFailedToLoad()
        }
    }
}
