/*
 * Drives BannerActivity's banner waterfall through MainActivity's ad placeholder. startMainMenu
 * only creates the activity, so the first network's banner is already in place but no network has
 * answered. bannersTried then records the class of each banner added while the main looper runs,
 * one for each network tried after the one before it failed. The tests check that the banners
 * follow the saved network list, that unknown networks and empty unit ids are skipped, and that
 * the placeholder ends hidden when no banner loads or ads are off.
 */
package com.cyletec.framework

import android.view.View
import android.view.ViewGroup
import melravio.contadorcontracciones.R
import melravio.contadorcontracciones.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J9: the banner waterfall of BannerActivity, in the main menu. */
@RunWith(RobolectricTestRunner::class)
class BannerTest {

    /** Creates the main menu; create() leaves the main looper unrun, so no network has answered yet. */
    private fun startMainMenu(): ViewGroup {
        val intent = MainActivity.getCallingIntent(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).create().get()
        return main.findViewById<ViewGroup>(R.id.adPlaceholder)!!
    }

    /** The banner views put in the placeholder, one per network tried, until the main looper is idle. */
    private fun bannersTried(placeholder: ViewGroup): List<String> {
        // The first banner was added before this listener existed, so it is read from child 0.
        val tried = mutableListOf(placeholder.getChildAt(0).javaClass.name)
        placeholder.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { tried += child.javaClass.name }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        idleMain()
        return tried
    }

    @Test
    fun eachNetworkIsTriedInTurnThenThePlaceholderIsHidden() {
        saveAdParams(1, 2, 4)
        val placeholder = startMainMenu()
        // The first banner uses the "admob-homeBannerId" id that saveAdParams built for the first
        // saved network.
        assertEquals("admob-homeBannerId", (placeholder.getChildAt(0) as com.google.android.gms.ads.AdView).adUnitId)
        assertEquals(listOf("com.google.android.gms.ads.AdView", "com.facebook.ads.AdView",
            "com.unity3d.services.banners.BannerView"), bannersTried(placeholder))
        assertEquals(View.GONE, placeholder.visibility)
        assertEquals(0, placeholder.childCount)
    }

    @Test
    fun unknownNetworksAndEmptyUnitIdsAreSkipped() {
        // Network 3 is not one the waterfall knows, and every Facebook unit id is empty. Only
        // AdMob's banner is tried.
        saveAdParams(3, 2, 1, facebookUnit = "")
        val placeholder = startMainMenu()
        assertEquals(listOf("com.google.android.gms.ads.AdView"), bannersTried(placeholder))
        assertEquals(View.GONE, placeholder.visibility)
    }

    @Test
    fun adsOffHidesThePlaceholderAtOnce() {
        // With ads off, no banner is ever added and the placeholder is hidden during creation.
        saveAdParams(1, 2, 4, showAds = false)
        val placeholder = startMainMenu()
        assertEquals(View.GONE, placeholder.visibility)
        assertEquals(0, placeholder.childCount)
    }
}
