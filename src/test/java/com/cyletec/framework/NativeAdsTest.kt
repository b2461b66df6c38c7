/*
 * Checks native ads shown in a frame by NativeAdGenerator, and native ads gathered as list models
 * by NativeAdsLoader and NativeAdsOneByOneLoader. Each is given the "unit" ids in the saved
 * network order. As the assertions show, AdMob fails once the main looper runs, Facebook delivers
 * models without it, and neither Unity nor network 3 gives native ads. When every network fails,
 * the generator hides its frame and the loaders deliver what they have.
 */
package com.cyletec.framework

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.models.NativeAdModel
import com.cyletec.framework.ads.nativead.NativeAdGenerator
import com.cyletec.framework.ads.nativead.list.NativeAdsLoader
import com.cyletec.framework.ads.nativead.list.NativeAdsLoaderCallback
import com.cyletec.framework.ads.nativead.list.NativeAdsOneByOneLoader
import contractiontimer.melravio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J9: native ads, in a frame (NativeAdGenerator) and as models for a list (NativeAdsLoader, NativeAdsOneByOneLoader). */
@RunWith(RobolectricTestRunner::class)
class NativeAdsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Loads into the given frame with the ad_elements layout, using the unit ids of the currently
     * saved networks.
     */
    private fun generateInto(frame: FrameLayout) = NativeAdGenerator(app, AdsHelper.getAdUnitId(app, "unit", false),
        frame, LayoutInflater.from(app), R.layout.ad_elements, false).loadAd()

    @Test
    fun generatorHidesItsFrameWhenEveryNetworkFailsOrAdsAreOff() {
        saveAdParams(1, 2, 4)
        val frame = FrameLayout(app)
        generateInto(frame)
        // The frame stays visible while the networks have not answered.
        assertEquals(View.VISIBLE, frame.visibility)
        idleMain()
        assertEquals("AdMob and Facebook failed, Unity has no native ads", View.GONE, frame.visibility)

        saveAdParams(1, 2, 4, showAds = false)
        val off = FrameLayout(app)
        generateInto(off)
        // With ads off, the frame is hidden at once, before the looper runs.
        assertEquals(View.GONE, off.visibility)
    }

    private class Delivered : NativeAdsLoaderCallback {
        var models: List<NativeAdModel>? = null
        override fun onNativeAdsLoaded(nativeAdModels: ArrayList<NativeAdModel>) { models = nativeAdModels.toList() }
        /**
         * Each model is mapped to its Facebook unit id, or to null when it did not come from
         * Facebook. models!! fails if the callback never ran.
         */
        fun facebookUnits() = models!!.map { if (it.isFacebookAd) it.facebookAdUnitId else null }
    }

    @Test
    fun listLoadersDeliverAsManyModelsAsAskedForThroughFacebook() {
        // Unity is listed first but has no native ads. Facebook fills all three models without the
        // looper running.
        saveAdParams(4, 2)
        val all = Delivered()
        NativeAdsLoader(app, AdsHelper.getAdUnitId(app, "unit", false), all, false).loadAds(3)
        assertEquals("Unity skipped", List(3) { "facebook-unit" }, all.facebookUnits())

        saveAdParams(1, 2, 4)
        val oneByOne = Delivered()
        // Each of the three loads tries AdMob first. Running the looper makes AdMob fail, and
        // Facebook supplies each model.
        NativeAdsOneByOneLoader(app, AdsHelper.getAdUnitId(app, "unit", false), oneByOne, false).loadAds(3)
        idleMain()
        assertEquals("AdMob failed each time", List(3) { "facebook-unit" }, oneByOne.facebookUnits())
    }

    @Test
    fun listLoadersDeliverWhatTheyHaveWhenEveryNetworkFails() {
        saveAdParams(3) // a network without native ads: the run ends at once
        val unknown = Delivered()
        NativeAdsLoader(app, AdsHelper.getAdUnitId(app, "unit", false), unknown, false).loadAds(3)
        val oneByOne = Delivered()
        NativeAdsOneByOneLoader(app, AdsHelper.getAdUnitId(app, "unit", false), oneByOne, false).loadAds(3)
        // Both loaders call back with an empty list rather than not at all, already before the
        // looper runs.
        assertEquals(emptyList<NativeAdModel>() to emptyList<NativeAdModel>(), unknown.models to oneByOne.models)

        saveAdParams(1)
        val admob = Delivered()
        // With AdMob alone, the batch fails once the looper runs and the callback gets an empty
        // list.
        NativeAdsLoader(app, AdsHelper.getAdUnitId(app, "unit", false), admob, false).loadAds(3)
        idleMain()
        assertEquals("AdMob's batch failed", emptyList<NativeAdModel>(), admob.models)
    }
}
