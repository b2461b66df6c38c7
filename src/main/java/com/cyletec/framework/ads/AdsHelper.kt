/*
 * Keeps an ad configuration as one Gson JSON string in private SharedPreferences and answers every
 * ad question by reading it back. saveAdsParams writes the string. getAdParams parses it, or
 * builds a default when nothing usable is stored. Every other helper calls getAdParams again on
 * each call, so a later save shows up on the next call with no cache to clear. getAdUnitId maps
 * each configured network, in order, to an ad unit ID for a given key.
 */
package com.cyletec.framework.ads

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.cyletec.framework.ads.models.AdParams

class AdsHelper {
    companion object {
        /**
         * Entries of adsNetwork are compared one by one against these values in getAdUnitId; they
         * are not tested there as combined bit flags.
         */
        const val ADMOB_NETWORK: Int = 1 /* The reference to check if admob is enabled. */
        const val FACEBOOK_NETWORK: Int = 2 /* The reference to check if facebook is enabled. */
        const val UNITY_NETWORK: Int = 4   /* The reference to check if Unity is enabled. */
        const val PREFERENCE_FILE: String = "admob_preference"
        private const val AD_PARAMS: String = "ad_params"
        const val ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA: String = "max_ad_content_rating"
        const val ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA_VALUE: String = "PG"

        /**
         * Saves advertising configurations to SharedPreferences.
         *
         * @param context the context of the application.
         */
        @SuppressLint("CommitPrefEdits")
        fun saveAdsParams(context: Context, adParams: AdParams) {
            val sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            // The whole AdParams goes under a single key, so each save replaces the previous
            // configuration entirely.
            editor.putString(AD_PARAMS, Gson().toJson(adParams))
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a getAdParams call right after this sees the new value.
            editor.apply()
        }

        /**
         * @param context the application context.
         * @return advertising config data or default config data
         */
        fun getAdParams(context: Context): AdParams {
            val sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
            val adParams = sharedPreferences.getString(AD_PARAMS, null)

            // A missing key (null) and an empty string both fall through to the default below.
            if (!adParams.isNullOrEmpty()) {
                return Gson().fromJson(adParams, AdParams::class.java)
            }
            // Default returned when nothing usable is stored; it is a new instance on every call,
            // and changing it never persists anything.
            return AdParams(intArrayOf(), false, false,
                    hashMapOf("" to false),
                    hashMapOf("" to 1),
                    hashMapOf("" to ""),
                    hashMapOf("" to ""),
                    hashMapOf("" to ""), arrayOf(), false,true)
        }

        /**
         * @return enabled if ads should be shown
         */
        fun showAds(context: Context): Boolean {
            return getAdParams(context).showAds
        }

        /**
         * @return enabled if the content is intended for children
         */
        fun isChildDirected(context: Context): Boolean {
            return getAdParams(context).childDirected
        }

        /**
         * @return the configured countries
         */
        fun getCountries(context: Context): Array<String> {
            return getAdParams(context).countries
        }

        /**
         * @return enabled if the TFC dialog should be shown
         */
        fun showTFCDialog(context: Context): Boolean {
            return getAdParams(context).showTFCDialog
        }

        /**
         * @return enabled if the GDPR dialog should be shown
         */
        fun showGDPRDialog(context: Context): Boolean {
            return getAdParams(context).showGDPRDialog
        }

        /**
         * @return if the interstitial should be shown
         */
        fun showInterstitial(context: Context, showInterstitialKey: String): Boolean {
            // Reads the preferences twice. The result is true only when ads are on and the map
            // holds exactly true for the key, so a missing key gives null and therefore false.
            return getAdParams(context).showAds && getAdParams(context).showInterstitials[showInterstitialKey] == true
        }

        /**
         * @return the interval for interstitials
         */
        fun getInterstitialConst(context: Context, interstitialConstKey: String): Int {
            if (getAdParams(context).showAds) {
                val interval = getAdParams(context).showConsts[interstitialConstKey]
                if (interval != null && interval > 0) {
                    return interval
                }
            }
            // This fallback of 1 covers ads off, a missing key and a zero or negative value; for
            // example showConsts[key] = 3 returns 3, while 0 or -2 returns 1.
            return 1
        }

        /**
         * @return id the advertising id
         */
        fun getAdUnitId(context: Context, adUnitKey: String, debug: Boolean): Array<String> {
            val adParams = getAdParams(context)
            // Pre-filled with placeholders such as "n = 0" and "n = 1"; a slot whose network ID
            // matches none of the three constants keeps its placeholder.
            var id = Array(adParams.adsNetwork.size) {i: Int ->  "n = $i"}
            if (adParams.showAds) {
                // n tracks the slot, so the result follows the order of adsNetwork with exactly
                // one entry per configured network.
                var n = 0
                for (networkId in adParams.adsNetwork) {
                    when (networkId) {
                        ADMOB_NETWORK -> {
                            if (debug) {
                                // RewardedInterstitial is tested first because such a key also
                                // contains Interstitial and would otherwise get the plain
                                // interstitial ID.
                                if (adUnitKey.contains("RewardedInterstitial")) {
                                    id[n] = "ca-app-pub-3940256099942544/5354046379"
                                } else if (adUnitKey.contains("Interstitial") || adUnitKey.contains("interstitial")) {
                                    id[n] = "ca-app-pub-3940256099942544/1033173712"
                                } else if (adUnitKey.contains("Banner")) {
                                    id[n] = "ca-app-pub-3940256099942544/6300978111"
                                } else if (adUnitKey.contains("Native")) {
                                    id[n] = "ca-app-pub-3940256099942544/2247696110"
                                } else {
                                    // In debug mode, a key matching none of the substrings above
                                    // falls back to the configured AdMob ID, the same as in
                                    // release.
                                    id[n] = adParams.admob[adUnitKey] ?: ""
                                }
                            } else {
                                // A key absent from the map becomes an empty string rather than
                                // null. Example: adsNetwork [1, 4], debug false and key Banner
                                // give [admob[Banner] or "", unity[Banner] or ""].
                                id[n] = adParams.admob[adUnitKey] ?: ""
                            }
                        }
                        FACEBOOK_NETWORK -> {
                            id[n] = adParams.facebook[adUnitKey] ?: ""
                        }
                        UNITY_NETWORK -> {
                            id[n] = adParams.unity[adUnitKey] ?: ""
                        }
                    }
                    n++
                }
                return id
            }
            // With ads off the result is empty, however many networks are configured.
            return arrayOf()
        }
    }
}
