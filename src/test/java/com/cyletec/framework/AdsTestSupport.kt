package com.cyletec.framework

import android.os.Looper
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.models.AdParams
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The unit keys the tests ask for; each network's map gives "<network>-<key>" for them. */
private val UNIT_KEYS = listOf("unit", "homeBannerId", "contractionsHistoryFromTimerInterstitialId")

/** Saves ad parameters as the app does; every switch in [switches] turns on the interstitial of that key. */
fun saveAdParams(
    vararg networks: Int, showAds: Boolean = true, childDirected: Boolean = false,
    switches: Map<String, Boolean> = mapOf("show" to true), consts: Map<String, Int> = emptyMap(),
    facebookUnit: String? = null,
) {
    // Each network's map gives "<network>-<key>" for every unit key, e.g. ids("admob")["unit"] =
    // "admob-unit".
    fun ids(network: String) = HashMap(UNIT_KEYS.associateWith { "$network-$it" })
    // facebookUnit replaces every Facebook id; BannerTest passes "" to check that empty ids are
    // skipped.
    val facebook = ids("facebook").apply { if (facebookUnit != null) replaceAll { _, _ -> facebookUnit } }
    // Arguments follow AdParams' constructor order: countries ["ES"], TFC dialog on, GDPR dialog
    // off, as AdsHelperTest asserts.
    AdsHelper.saveAdsParams(RuntimeEnvironment.getApplication(), AdParams(networks, showAds, childDirected,
        HashMap(switches), HashMap(consts), ids("admob"), facebook, ids("unity"), arrayOf("ES"), true, false))
}

/** Runs the main looper until nothing is left in it: the stand-ins' "no fill" answers included. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()
