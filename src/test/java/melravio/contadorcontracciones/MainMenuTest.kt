/*
 * Checks MainActivity's menu: each card and button must start its screen. Coming back must show
 * either the promo dialog or the rate dialog. openAndComeBack mimics leaving for the opened screen
 * and returning by walking the controller's lifecycle, then idling so whatever the return posts
 * can appear. Only the promo test starts a server, and @After stops it.
 */
package melravio.contadorcontracciones

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import apiserver.ApiServer
import com.cyletec.autopromo.ui.PromoDialogFragment
import melravio.contadorcontracciones.ui.ContractionsCounterActivity
import melravio.contadorcontracciones.ui.MainActivity
import melravio.contadorcontracciones.ui.SummaryActivity
import melravio.contadorcontracciones.ui.TipsListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J2: the main menu opens each screen; coming back shows the promo dialog or the rate dialog. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {

    /**
     * Set only by the test that needs it. Otherwise it stays null and stopServer does nothing.
     */
    private var server: ApiServer? = null
    /**
     * JUnit makes a new instance for each test method, so these initialisers give every test its
     * own fresh MainActivity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java,
        MainActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup()
    private val main = controller.get()

    @After
    fun stopServer() {
        server?.stop()
    }

    /** Opens a screen from the menu, then comes back to the menu. */
    private fun openAndComeBack(id: Int) {
        main.findViewById<View>(id)!!.performClick()
        // The started screen is never built. Only the menu's own pause-to-resume cycle is
        // replayed, as if the user had come back.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachCardAndButtonOpensItsScreen() {
        mapOf(R.id.contractionsCounterLayout to ContractionsCounterActivity::class.java,
            R.id.contractionsCounterBt to ContractionsCounterActivity::class.java,
            R.id.contractionsSummaryLayout to SummaryActivity::class.java,
            R.id.contractionsSummaryBt to SummaryActivity::class.java,
            R.id.tipsLayout to TipsListActivity::class.java,
            R.id.tipsBt to TipsListActivity::class.java
        ).forEach { (id, screen) ->
            main.findViewById<View>(id)!!.performClick()
            // nextStartedActivity removes the recorded intent, so each click is checked against
            // its own start only.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun backFromTheCounterShowsThePromoDialog() {
        server = startServer()
        openAndComeBack(R.id.contractionsCounterBt)
        waitUntil { main.supportFragmentManager.fragments.any { it is PromoDialogFragment } }
    }

    @Test
    fun backFromTipsOrSummaryShowsTheRateDialogUntilItIsAnswered() {
        // The first return, from tips, shows the rate dialog. dismiss() closes it without an
        // answer.
        openAndComeBack(R.id.tipsBt)
        val first = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.rate_message), first.findViewById<TextView>(android.R.id.message)!!.text.toString())
        first.dismiss()

        openAndComeBack(R.id.contractionsSummaryBt)
        val second = ShadowDialog.getLatestDialog() as AlertDialog
        // A dismissed dialog counts as unanswered, so coming back from the summary builds a new
        // dialog.
        assertNotSame(first, second)
        // Pressing the negative button answers the dialog.
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        openAndComeBack(R.id.tipsBt)
        // After an answer, no new dialog is made: the latest dialog is still the one that was
        // answered.
        assertSame(second, ShadowDialog.getLatestDialog())
    }
}
