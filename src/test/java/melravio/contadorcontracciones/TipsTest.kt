/*
 * Robolectric tests of the tips list and tip detail screens, run against the local API server that
 * startServer starts and points the app at. openTips sets the JVM default locale, builds the list
 * activity and waits for its first load to end. rows lays out the RecyclerView so its rows exist
 * to inspect. tearDown stops any started server and restores the default locale, because both
 * outlive a single test.
 */
package melravio.contadorcontracciones

import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import apiserver.ApiServer
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.models.AdParams
import com.google.gson.Gson
import melravio.contadorcontracciones.ui.TipDetailActivity
import melravio.contadorcontracciones.ui.TipsListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** J6 and J7: the tips list in the device language, refresh, errors, taps through the interstitial; the detail. */
@RunWith(RobolectricTestRunner::class)
class TipsTest {

    /**
     * Set only by tests that start a live server; the tests that use pointAtStoppedServer leave it
     * null, so tearDown has nothing to stop.
     */
    private var server: ApiServer? = null
    /**
     * Captured when the test instance is built, before openTips changes it, so that tearDown can
     * put it back for later tests in the same JVM.
     */
    private val locale = Locale.getDefault()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        server?.stop()
        Locale.setDefault(locale)
    }

    private fun openTips(language: String): TipsListActivity {
        // Set before the activity is built, so its first load already sees this language; "fr"
        // yields English tips in the tips test below.
        Locale.setDefault(Locale(language))
        val tips = Robolectric.buildActivity(TipsListActivity::class.java, TipsListActivity.getCallingIntent(app)).setup().get()
        // Refreshing ends on both success and failure, so the error test also waits here.
        waitUntil { !tips.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.isRefreshing }
        return tips
    }

    /** The list's rows, once laid out on a phone-sized screen. */
    private fun rows(tips: TipsListActivity): List<View> {
        val list = tips.findViewById<RecyclerView>(R.id.tips_rv)!!
        // A RecyclerView has no child views until it is measured and laid out; exact specs of 1080
        // by 5000 give it room to attach the served rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun showsTheServersTipsInTheDeviceLanguageAndPullLoadsThemAgain() {
        server = startServer()
        val tips = openTips("es")
        val rows = rows(tips)
        assertEquals(3, rows.size)
        assertEquals("Cronometra tus contracciones", text(rows[0], R.id.tipTitle))
        val summary = text(rows[0], R.id.tipContentShort)
        assertTrue(summary, summary.startsWith("Mide cada contracción desde el inicio"))

        val refresh = tips.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        val adapter = tips.findViewById<RecyclerView>(R.id.tips_rv)!!.adapter
        // Calls the refresh listener directly instead of simulating a swipe.
        tips.onRefresh()
        assertTrue(refresh.isRefreshing)
        waitUntil { !refresh.isRefreshing }
        // A different adapter instance shows that the list was rebuilt from a second load.
        assertFalse(adapter === tips.findViewById<RecyclerView>(R.id.tips_rv)!!.adapter)
    }

    @Test
    fun aLanguageWithoutTipsGetsTheEnglishOnes() {
        server = startServer()
        // The server has no French tips, so it falls back to the English file.
        assertEquals("Time your contractions", text(rows(openTips("fr"))[0], R.id.tipTitle))
    }

    @Test
    fun serverDownShowsTheError() {
        pointAtStoppedServer()
        val tips = openTips("en")
        // Passes once the error text is among the visible TextViews.
        waitUntil { screenTexts(tips).contains(tips.getString(R.string.error)) }
    }

    @Test
    fun everyThirdTapGoesThroughTheInterstitialAndEveryTapOpensTheDetail() {
        server = startServer()
        // Saves the same ad parameters the server serves, so the app has ad settings for its
        // interstitial before the list opens.
        AdsHelper.saveAdsParams(app, Gson().fromJson(
            ApiServer::class.java.getResource("/apiserver/android_ads.json")!!.readText(), AdParams::class.java))
        val tips = openTips("en")
        val row = rows(tips)[1]

        fun tap(id: Int, throughInterstitial: Boolean) {
            row.findViewById<View>(id)!!.performClick()
            // It may be null, or a dialog left from an earlier tap, which is why only a showing
            // ProgressDialog counts as going through the interstitial.
            val loading = ShadowDialog.getLatestDialog()
            assertEquals(throughInterstitial, loading is ProgressDialog && loading.isShowing)
            // Runs the posted no-fill answer of the stub interstitial, after which the app goes on
            // to the detail.
            if (throughInterstitial) shadowOf(Looper.getMainLooper()).idle()
            val detail = shadowOf(tips).nextStartedActivity
            assertEquals(TipDetailActivity::class.java.name, detail.component!!.className)
            // The loading dialog must be gone once the detail has started.
            assertFalse(loading?.isShowing == true)
        }
        // The waterfall of the first tap is over before it; it loads again for the fourth
        tap(R.id.tipRowLayout, false)
        tap(R.id.readMoreBt, false)
        tap(R.id.tipRowLayout, false)
        tap(R.id.readMoreBt, true)
    }

    @Test
    fun theDetailShowsTheTappedTipAndClosesWithoutOne() {
        server = startServer()
        val tips = openTips("en")
        rows(tips)[0].findViewById<View>(R.id.readMoreBt)!!.performClick()
        // The intent the list fired carries the tapped tip, so the detail is built from exactly
        // it.
        val intent: Intent = shadowOf(tips).nextStartedActivity
        val detail = Robolectric.buildActivity(TipDetailActivity::class.java, intent).setup().get()
        assertEquals("Time your contractions", detail.title.toString())
        val first = text(detail.window.decorView, R.id.tipDescription1)
        val second = text(detail.window.decorView, R.id.tipDescription2)
        assertTrue(first, first.startsWith("Time each contraction from the start of one to the start of the next."))
        assertTrue(second, second.startsWith("Real labour contractions come at regular intervals"))
        // The image arrives asynchronously from the server's placeholder PNG.
        waitUntil { detail.findViewById<ImageView>(R.id.tipImage)!!.drawable != null }

        // A calling intent with no tip makes the detail finish at once.
        val empty = Robolectric.buildActivity(TipDetailActivity::class.java,
            TipDetailActivity.getCallingIntent(app, null)).setup().get()
        assertTrue(empty.isFinishing)
    }
}
