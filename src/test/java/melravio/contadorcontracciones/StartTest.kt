/*
 * Launches SplashActivity and checks where the ad parameters come from in three cases: the server
 * is up, the server is down with parameters saved earlier, or the server is down with nothing
 * saved. The prefix of the first homeBannerId unit tells which source won. launchAndWaitForEnter
 * waits for the Enter button and checks the loading layout has gone.
 */
package melravio.contadorcontracciones

import android.view.View
import apiserver.ApiServer
import com.cyletec.framework.ads.AdsHelper
import com.google.gson.Gson
import melravio.contadorcontracciones.ui.MainActivity
import melravio.contadorcontracciones.ui.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1: the launcher loads the ad parameters (server, else saved, else asset) and Enter opens the main menu. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private var server: ApiServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun launchAndWaitForEnter(): SplashActivity {
        // Built with no intent, so the splash runs as a plain launch.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val enter = splash.findViewById<View>(R.id.enterBt)!!
        waitUntil { enter.visibility == View.VISIBLE }
        // By the time Enter is visible, the loading layout must be GONE, not merely invisible.
        assertEquals(View.GONE, splash.findViewById<View>(R.id.loadingLayout)!!.visibility)
        return splash
    }

    /**
     * Reads the homeBannerId units AdsHelper holds for the app. The assertions compare their order
     * too.
     */
    private fun homeBannerIds() = AdsHelper.getAdUnitId(RuntimeEnvironment.getApplication(), "homeBannerId", false).toList()

    @Test
    fun loadsTheServersParametersThenEnterOpensTheMainMenu() {
        server = startServer()
        val splash = launchAndWaitForEnter()
        // Three units, one per ad network, all carrying the server prefix.
        assertEquals(listOf("server-admob-homeBannerId", "server-facebook-homeBannerId", "server-unity-homeBannerId"),
            homeBannerIds())

        splash.findViewById<View>(R.id.enterBt)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Enter also finishes the splash, so going back from the menu does not land on it.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun serverDownUsesTheParametersSavedBefore() {
        pointAtStoppedServer()
        val app = RuntimeEnvironment.getApplication()
        // Stores the same JSON the server would send before launching, so with the server
        // unreachable these saved values are used.
        val saved = Gson().fromJson(ApiServer::class.java.getResource("/apiserver/android_ads.json")!!.readText(),
            com.cyletec.framework.ads.models.AdParams::class.java)
        AdsHelper.saveAdsParams(app, saved)
        launchAndWaitForEnter()
        assertEquals("server-admob-homeBannerId", homeBannerIds()[0])
    }

    @Test
    fun serverDownWithNothingSavedUsesTheAppsAsset() {
        pointAtStoppedServer()
        launchAndWaitForEnter()
        // With no server and nothing saved, the values come from the app's asset, shown by the
        // "asset" prefix.
        assertEquals("asset-admob-homeBannerId", homeBannerIds()[0])
    }
}
