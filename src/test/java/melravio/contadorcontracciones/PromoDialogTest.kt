/*
 * Exercises the promo dialog. showPromoDialog calls AutoPromoBuilder.showPromoDialog as
 * MainActivity does, then waits until the fragment's dialog either shows the app or closes. click
 * presses a view in the dialog and waits for the fragment to go. answering starts a local
 * HttpServer whose reply body, and the moment it is sent, the test controls through a
 * CountDownLatch. It points the app at that server through the contractions.api.url system
 * property. The @After step stops only the server field; the test stops the servers made by
 * answering itself.
 */
package melravio.contadorcontracciones

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import com.cyletec.autopromo.AutoPromoBuilder
import com.cyletec.autopromo.ui.PromoDialogFragment
import com.sun.net.httpserver.HttpServer
import melravio.contadorcontracciones.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

/** J8: the promo dialog shows the promoted app at most showCount times; Install, Cancel, server down. */
@RunWith(RobolectricTestRunner::class)
class PromoDialogTest {

    private var server: ApiServer? = null
    private val main = Robolectric.buildActivity(MainActivity::class.java,
        MainActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get()

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Returns null when no PromoDialogFragment is attached to the activity.
     */
    private fun promoDialog() = main.supportFragmentManager.fragments.filterIsInstance<PromoDialogFragment>().firstOrNull()

    /** Shows the dialog as MainActivity does; returns it once the promoted app is shown, or null once it closed. */
    private fun showPromoDialog(): PromoDialogFragment? {
        AutoPromoBuilder.showPromoDialog(main, main.supportFragmentManager, Constants.AUTOPROMO_DIALOG_COUNT)
        // Stops waiting in three cases: no dialog, a dialog that is no longer showing, or a dialog
        // whose appLayout is visible.
        waitUntil {
            val dialog = promoDialog()?.dialog
            dialog == null || !dialog.isShowing || dialog.findViewById<View>(R.id.appLayout)!!.visibility == View.VISIBLE
        }
        // takeIf turns a dialog that closed by itself into null.
        return promoDialog()?.takeIf { it.dialog?.isShowing == true }
    }

    private fun click(dialog: PromoDialogFragment, id: Int) {
        dialog.dialog!!.findViewById<View>(id)!!.performClick()
        // Waits until the fragment is removed, so the next show starts with none attached.
        waitUntil { promoDialog() == null }
    }

    @Test
    fun showsThePromotedAppUntilShownShowCountTimes() {
        server = startServer()
        // The first and second calls both show the promoted app, and the third returns null.
        val first = showPromoDialog()!!
        assertEquals("Baby Feeding Log", first.dialog!!.findViewById<TextView>(R.id.appName)!!.text.toString())
        assertEquals("Keep track of every feed, nappy change and nap of your newborn",
            first.dialog!!.findViewById<TextView>(R.id.appDescription)!!.text.toString())
        click(first, R.id.cancelButton)

        // Install starts an ACTION_VIEW intent for the promoted package's store page.
        click(showPromoDialog()!!, R.id.installButton)
        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.cyletec.babyfeeding", install.dataString)

        // The dialog has already been shown twice, so this request shows nothing.
        assertEquals(null, showPromoDialog())
    }

    @Test
    fun closesByItselfWhenTheServerIsDown() {
        pointAtStoppedServer()
        assertEquals(null, showPromoDialog())
    }

    /** A server that answers every request with [body], once [answer] is open; the app is pointed at it. */
    private fun answering(body: String, answer: CountDownLatch = CountDownLatch(0)) =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            // Every path reaches this one handler. It blocks on answer before replying; the
            // default latch has count 0, so it then replies at once.
            createContext("/") { exchange ->
                answer.await()
                val bytes = body.toByteArray()
                // The declared length matches the bytes written next.
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            // Binding to port 0 lets the system pick a free port, which is read back from
            // address.port.
            start()
            // Set after start() so the URL carries the real port. Each answering call redirects
            // the requests made after it.
            System.setProperty("contractions.api.url", "http://127.0.0.1:${address.port}")
        }

    @Test
    fun anAnswerAfterCancelIsLeftAloneAndInstallWithoutAnAddressFails() {
        val held = CountDownLatch(1)
        // The held latch keeps the reply back until Cancel has been clicked.
        val late = answering("""{"title": "Other", "package": "com.example.other"}""", held)
        AutoPromoBuilder.showPromoDialog(main, main.supportFragmentManager, Constants.AUTOPROMO_DIALOG_COUNT)
        waitUntil { promoDialog()?.dialog?.isShowing == true }
        click(promoDialog()!!, R.id.cancelButton)
        // Releasing the latch lets the reply arrive after the fragment is already gone.
        held.countDown()
        // Running the looper 100 times with 20 ms sleeps gives the late reply about 2 s to be
        // handled.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } // the answer comes
        // The late reply must not bring the dialog back.
        assertNull(promoDialog())
        late.stop(0)

        // This body has a title and package but nothing more. Install then shows an "Error" toast
        // and starts no activity.
        val noAddress = answering("""{"title": "No address", "package": "com.example.noaddress"}""")
        click(showPromoDialog()!!, R.id.installButton)
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
        noAddress.stop(0)
    }
}
