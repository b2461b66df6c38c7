/*
 * Checks that RewardedInterstitialBannerActivity and VideoAdManager tell the caller whether the
 * reward is due. The flag is false after the caller waited through a failed waterfall or a failed
 * show. It is true when there was nothing to wait for: every network had already failed, the
 * switch is off, or no listed network has the ad type. RewardedActivity records each flag it is
 * given, and Listener records VideoAdManager's calls as strings. runOneTask runs a single
 * main-looper task, so a test can act between Unity's failed show and the answer to the reload.
 */
package com.cyletec.framework

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.LayoutInflater
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.videoad.VideoAdManager
import com.cyletec.framework.ads.videoad.VideoAdManagerListener
import com.cyletec.framework.ui.RewardedInterstitialBannerActivity
import melravio.contadorcontracciones.databinding.ContentTipsListBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J9: rewarded ads (RewardedInterstitialBannerActivity, VideoAdManager): the caller learns whether the reward is due. */
@RunWith(RobolectricTestRunner::class)
class RewardedTest {

    /**
     * Banner and interstitial are given no unit ids and are not activated, so only the rewarded
     * flow acts.
     */
    class RewardedActivity : RewardedInterstitialBannerActivity<ContentTipsListBinding>() {
        val nextScreens = mutableListOf<Boolean>()
        override val bindingInflater: (LayoutInflater) -> ContentTipsListBinding get() = ContentTipsListBinding::inflate
        override val interstitialUnitId get() = arrayOf<String>()
        override val childDirectedInterstitial get() = false
        override val isInterstitialActivated get() = false
        override val rewardedInterstitialUnitId get() = AdsHelper.getAdUnitId(this, "unit", false)
        override val childDirectedRewardedInterstitial get() = false
        override val isRewardedInterstitialActivated get() = AdsHelper.showInterstitial(this, "show")
        override fun getBannerUnitId() = arrayOf<String>()
        override fun getChildDirectedBanner() = false
        override fun getScreenName() = "Rewarded"
        override fun hasBackToolbarButton() = false
        override fun showNextScreen() {}
        override fun showRewardedNextScreen(rewardEarned: Boolean) { nextScreens += rewardEarned }
        fun watch() = showRewardedInterstitial()
    }

    @Test
    fun rewardedInterstitialGivesNoRewardWhenTheCallerWaitedInVainAndOneWhenThereIsNoAdToWait() {
        saveAdParams(1, 2, 4)
        // create() leaves the main looper unrun: the ad is still loading when the user asks for it
        val activity = Robolectric.buildActivity(RewardedActivity::class.java).create().get()
        // The ad is still loading, so the request waits behind the loading dialog.
        activity.watch()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        idleMain()
        assertFalse(dialog.isShowing)
        assertEquals("waited while AdMob failed, Facebook was skipped and Unity failed", listOf(false), activity.nextScreens)

        activity.watch()
        // Every network had failed, so the second request is answered at once with true.
        assertEquals("every network had failed: at once", listOf(false, true), activity.nextScreens)
        saveAdParams(1, 2, 4, switches = emptyMap())
        activity.watch()
        // With no switches saved, "show" reads false and the answer is true without waiting.
        assertEquals("not activated: at once", listOf(false, true, true), activity.nextScreens)
    }

    @Test
    fun rewardedInterstitialGoesOnWithoutRewardWhenTheAdCannotShowAndWaitsForTheReload() {
        saveAdParams(4)
        val activity = Robolectric.buildActivity(RewardedActivity::class.java).create().get()
        idleMain()
        // Calls the loaded callback directly, so the next request tries to show the ad.
        activity.onRewardedInterstitialAdLoaded() // as when Unity has an ad
        activity.watch()
        // This runs Unity's show failure only: the flow goes on without a reward.
        shadowOf(Looper.getMainLooper()).runOneTask() // Unity cannot show it
        assertEquals(listOf(false), activity.nextScreens)
        // A new load has started and has not answered, so this request waits and adds nothing yet.
        activity.watch() // while it loads again
        assertEquals(listOf(false), activity.nextScreens)
        idleMain()
        // The reload fails when the looper runs, and the waiting request gets false.
        assertEquals(listOf(false, false), activity.nextScreens)

        saveAdParams(3)
        val none = Robolectric.buildActivity(RewardedActivity::class.java).create().get()
        none.watch()
        // Network 3 has no rewarded interstitial, so the answer is true at once.
        assertEquals("no network has rewarded interstitials", listOf(true), none.nextScreens)
    }

    private class Listener : VideoAdManagerListener {
        val calls = mutableListOf<String>()
        override fun showRewardedNextScreen(rewardEarned: Boolean) { calls += "next $rewardEarned" }
        override fun showInterstitialLoading() { calls += "loading" }
        override fun hideInterstitialLoading() { calls += "hide" }
    }

    @Test
    fun videoAdManagerTellsItsListenerTheSame() {
        saveAdParams(1, 2, 4)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ids = AdsHelper.getAdUnitId(activity, "unit", false)
        val listener = Listener()
        // The third argument is true here and false for the manager below, which answers true
        // without loading.
        val manager = VideoAdManager(activity, ids, true, false, listener)
        manager.initVideoAd()
        manager.showVideoAd()
        idleMain()
        manager.showVideoAd()
        // The first show waits ("loading"). The failed waterfall hides the dialog and gives false.
        // The second show, after every network failed, gives true at once.
        assertEquals(listOf("loading", "hide", "next false", "next true"), listener.calls)

        val off = Listener()
        VideoAdManager(activity, ids, false, false, off).showVideoAd()
        assertEquals(listOf("next true"), off.calls)
    }

    @Test
    fun videoAdManagerGoesOnWithoutRewardWhenTheAdCannotShowAndWaitsForTheReload() {
        saveAdParams(4)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listener = Listener()
        val manager = VideoAdManager(activity, AdsHelper.getAdUnitId(activity, "unit", false), true, false, listener)
        manager.initVideoAd()
        idleMain()
        manager.onRewardedVideoAdLoaded() // as when Unity has an ad
        manager.showVideoAd()
        shadowOf(Looper.getMainLooper()).runOneTask() // Unity cannot show it
        manager.showVideoAd() // while it loads again
        idleMain()
        // In order: a hide when the first load fails, a hide for the forced load, and false for
        // the failed show. Then the show during the reload waits, and when the reload fails the
        // dialog is hidden and the answer is false.
        assertEquals(listOf("hide", "hide", "next false", "loading", "hide", "next false"), listener.calls)

        saveAdParams(3)
        val none = Listener()
        VideoAdManager(activity, AdsHelper.getAdUnitId(activity, "unit", false), true, false, none).apply {
            initVideoAd()
            showVideoAd()
        }
        // The load fails at once and hides the dialog. The show gives true at once, and the reload
        // that follows fails and hides the dialog again.
        assertEquals("no network has video ads", listOf("hide", "next true", "hide"), none.calls)
    }
}
