/*
 * Exercises InterstitialBannerActivity through the counter's History button, and
 * InterstitialBaseFragment through AdFragment, while every listed network fails as the main looper
 * runs. The next screen opens at once when every network has already failed, when no listed
 * network has interstitials, or when the switch is off. A tap made while an ad is loading shows
 * the loading dialog and opens the screen only after the last failure. A new waterfall run starts
 * again from the first network. admobLoads counts AdMob load requests through the log line that
 * AdmobInterstitial writes for each one.
 */
package com.cyletec.framework

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ui.fragments.InterstitialBaseFragment
import contractiontimer.melravio.R
import melravio.contadorcontracciones.databinding.ContentTipsListBinding
import melravio.contadorcontracciones.ui.ContractionsCounterActivity
import melravio.contadorcontracciones.ui.ContractionsHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** J9: the interstitial waterfall before the next screen, in an activity (the counter's History) and in a fragment. */
@RunWith(RobolectricTestRunner::class)
class InterstitialTest {

    private val timerSwitch = "showContractionsHistoryFromTimerInterstitial"

    private fun startCounter(): ContractionsCounterActivity {
        val intent = ContractionsCounterActivity.getCallingIntent(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(ContractionsCounterActivity::class.java, intent).setup().get()
    }

    private fun ContractionsCounterActivity.clickHistory(): String? {
        findViewById<View>(contractiontimer.melravio.R.id.historyBt)!!.performClick()
        // Null when the tap started no activity, which is the case while the tap waits for an ad.
        return shadowOf(this).nextStartedActivity?.component?.className
    }

    /**
     * AdmobInterstitial.initInterstitial logs its adUnitId once per load, so each matching line is
     * one AdMob request.
     */
    private fun admobLoads() = ShadowLog.getLogsForTag("AdmobInterstitial").count { it.msg.contains("adUnitId") }

    @Test
    fun historyOpensWhenEveryNetworkFailsAndTheNextTimeTheWaterfallStartsAgain() {
        saveAdParams(1, 2, 4, switches = mapOf(timerSwitch to true))
        val counter = startCounter()
        val history = ContractionsHistoryActivity::class.java.name

        val admobLoads = admobLoads()
        // setup() has already let all three networks fail. allAdLoadingFinished is therefore set,
        // showInterstitial calls showNextScreen and starts a new load.
        assertEquals("at once: every network had failed during setup", history, counter.clickHistory())
        // loading again: the next tap waits for the ad behind the loading dialog
        assertNull(counter.clickHistory())
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        idleMain()
        assertFalse(dialog.isShowing)
        assertEquals(history, shadowOf(counter).nextStartedActivity.component!!.className)
        // onInterstitialAdFailedToLoad reset index to 0 after the last network, so the reload
        // makes exactly one more AdMob request.
        assertEquals("the new run starts from the first network", admobLoads + 1, admobLoads())
    }

    @Test
    fun networksWithoutInterstitialsOpenTheNextScreenAtOnce() {
        // Network 3 has no interstitial class. getNextAdNetworkInterstitial reports a failure, the
        // index passes the end of the list and loading counts as finished, so both the activity
        // and the fragment go on at the first request.
        saveAdParams(3, switches = mapOf("show" to true, timerSwitch to true))
        assertEquals(ContractionsHistoryActivity::class.java.name, startCounter().clickHistory())
        val fragment = addFragment()
        fragment.next()
        assertEquals(1, fragment.nextScreens)
    }

    @Test
    fun notActivatedTheHistoryOpensAtOnce() {
        // With the switch off, isInterstitialActivated is false and showInterstitial goes straight
        // to showNextScreen, so no dialog is ever made.
        saveAdParams(1, 2, 4, switches = mapOf(timerSwitch to false))
        val counter = startCounter()
        assertEquals(ContractionsHistoryActivity::class.java.name, counter.clickHistory())
        assertNull(ShadowDialog.getLatestDialog())
    }

    /**
     * A small fragment that counts next screens. It reads its unit ids and its "show" switch from
     * AdsHelper each time they are asked for.
     */
    class AdFragment : InterstitialBaseFragment<ContentTipsListBinding>() {
        var nextScreens = 0
        override val contentView = R.layout.content_tips_list
        override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ContentTipsListBinding =
            ContentTipsListBinding::inflate
        override val interstitialUnitId get() = AdsHelper.getAdUnitId(requireContext(), "unit", false)
        override val childDirectedInterstitial = false
        override val isInterstitialActivated get() = AdsHelper.showInterstitial(requireContext(), "show")
        override fun initLayout() {}
        override fun setFragmentTitle() {}
        override fun showNextScreen() { nextScreens++ }
        fun next() = showInterstitial()
    }

    private fun addFragment(): AdFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment before returning, so its load has started and next() can
        // be called at once.
        return AdFragment().also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    @Test
    fun fragmentWaitsForTheAdThenOpensTheNextScreenWhenEveryNetworkFails() {
        saveAdParams(1, 2, 4)
        val fragment = addFragment()
        // The looper has not run, so the load is still going: the tap waits behind the dialog.
        fragment.next()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(0, fragment.nextScreens)
        idleMain()
        assertFalse(dialog.isShowing)
        assertEquals(1, fragment.nextScreens)

        fragment.next()
        assertEquals("every network failed: at once", 2, fragment.nextScreens)
        // The second tap makes no new dialog, so the one made by the first tap is still the
        // latest.
        assertSame(dialog, ShadowDialog.getLatestDialog())

        val left = addFragment()
        left.parentFragmentManager.beginTransaction().remove(left).commitNow()
        // The fragment is removed before any network answers, and its count stays 0.
        idleMain() // the networks answer after the user left: nothing happens
        assertEquals(0, left.nextScreens)
    }

    @Test
    fun fragmentNotActivatedOpensTheNextScreenAtOnce() {
        // With no switches saved, the "show" key is missing and reads false.
        saveAdParams(1, 2, 4, switches = emptyMap())
        val fragment = addFragment()
        fragment.next()
        assertEquals(1, fragment.nextScreens)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
