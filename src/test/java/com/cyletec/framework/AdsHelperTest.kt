/*
 * Checks how AdsHelper reads back the parameters that saveAdParams stores. With nothing saved, the
 * defaults apply. Each network's unit id comes back in the saved network order. Interstitial
 * switches and intervals count only while ads are on.
 */
package com.cyletec.framework

import com.cyletec.framework.ads.AdsHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J9: the rules AdsHelper gives the ad parameters. */
@RunWith(RobolectricTestRunner::class)
class AdsHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun savedParametersAreReadBackWithOneUnitIdPerNetworkInOrder() {
        // Robolectric gives each test a fresh application, so nothing has been saved yet here.
        assertFalse("nothing saved: no ads", AdsHelper.showAds(app))
        assertEquals(0, AdsHelper.getAdUnitId(app, "unit", false).size)

        // The networks 4, 1, 2 bring back the ids in that order: unity, then admob, then facebook.
        // The order comes from the saved list, not from a fixed order of networks.
        saveAdParams(4, 1, 2, childDirected = true)
        assertTrue(AdsHelper.showAds(app))
        assertTrue(AdsHelper.isChildDirected(app))
        assertArrayEquals(arrayOf("ES"), AdsHelper.getCountries(app))
        assertTrue(AdsHelper.showTFCDialog(app))
        assertFalse(AdsHelper.showGDPRDialog(app))
        assertArrayEquals(arrayOf("unity-unit", "admob-unit", "facebook-unit"), AdsHelper.getAdUnitId(app, "unit", false))
        // debug: AdMob's test banner instead of the configured one, the other networks unchanged
        assertArrayEquals(arrayOf("unity-homeBannerId", "ca-app-pub-3940256099942544/6300978111", "facebook-homeBannerId"),
            AdsHelper.getAdUnitId(app, "homeBannerId", true))
    }

    @Test
    fun interstitialSwitchesAndIntervalFollowTheParametersOnlyWhileAdsAreOn() {
        saveAdParams(1, switches = mapOf("on" to true, "off" to false), consts = mapOf("tips" to 3, "zero" to 0))
        assertTrue(AdsHelper.showInterstitial(app, "on"))
        assertFalse(AdsHelper.showInterstitial(app, "off"))
        assertFalse(AdsHelper.showInterstitial(app, "missing"))
        assertEquals(3, AdsHelper.getInterstitialConst(app, "tips"))
        // A saved interval of 0 comes back as 1, the same as a key that is missing.
        assertEquals(1, AdsHelper.getInterstitialConst(app, "zero"))
        assertEquals(1, AdsHelper.getInterstitialConst(app, "missing"))

        // Ads are off, so the same switch and interval are ignored: the switch reads false, the
        // interval reads 1 and there are no unit ids.
        saveAdParams(1, showAds = false, switches = mapOf("on" to true), consts = mapOf("tips" to 3))
        assertFalse(AdsHelper.showInterstitial(app, "on"))
        assertEquals(1, AdsHelper.getInterstitialConst(app, "tips"))
        assertEquals(0, AdsHelper.getAdUnitId(app, "unit", false).size)
    }
}
