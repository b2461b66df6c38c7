/*
 * Builds SummaryActivity over contractions saved a given number of minutes ago. It checks the
 * figures, the time since the last contraction counting up, the recommendation in each waters
 * state, and the delete-data flow. Waters status is written directly with ContractionsCounterUtils
 * before each summary is built, because the screen reads it when it opens. Controllers are kept
 * and closed after each test, like the counter tests do.
 */
package melravio.contadorcontracciones

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import melravio.contadorcontracciones.ddbb.ContractionDBHelper
import melravio.contadorcontracciones.models.Contraction
import melravio.contadorcontracciones.ui.SummaryActivity
import melravio.contadorcontracciones.utils.ContractionsCounterUtils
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** J5: the summary of the contractions, its recommendation, and "delete data". */
@RunWith(RobolectricTestRunner::class)
class SummaryTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<SummaryActivity>>()

    @After
    fun closeActivities() = controllers.forEach { it.close() } // stops their timers

    /**
     * Builds and shows a new summary and records its controller, so one test can open several
     * summaries and all of them get closed.
     */
    private fun summary(): SummaryActivity = Robolectric.buildActivity(
        SummaryActivity::class.java, SummaryActivity.getCallingIntent(app)
    ).setup().also { controllers += it }.get()

    /**
     * minutesAgo * 60_000L stays in Long, so large offsets do not overflow Int.
     */
    private fun save(minutesAgo: Int, seconds: Int) = ContractionDBHelper.saveContraction(Contraction().apply {
        startTimestamp = System.currentTimeMillis() - minutesAgo * 60_000L; durationSeconds = seconds
    })

    /** Waits until the time since the last contraction shows that much (hh:mm: or mm:), then counts up. */
    private fun SummaryActivity.assertTimeSinceCountsUp(from: String) {
        fun since() = text(R.id.lastContractionInterval)
        // Waits until the clock reaches the expected prefix before taking a reading.
        waitUntil { since().startsWith("Time since the last contraction: $from") }
        val first = since()
        // Compares the strings themselves. Same-length, zero-padded times order correctly this
        // way, so a greater text means the clock moved on.
        waitUntil { since() > first }
    }

    private fun SummaryActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun SummaryActivity.shown(id: Int) = findViewById<View>(id)!!.isShown
    private fun SummaryActivity.advice() = text(R.id.recomendationTextView)

    @Test
    fun showsTheFiguresAndTheTimeSinceTheLastContraction() {
        // Worked figures: 4 contractions, (120+30+60+90)/4 = 75 s, shown as 01:15, and the last
        // one lasts 90 s. In the last hour, only the three at 45, 25 and 5 minutes count:
        // (30+60+90)/3 = 60 s. Their starts are 20 minutes apart, which gives 20:00.
        save(65, 120) // before the last hour
        save(45, 30)
        save(25, 60)
        save(5, 90)
        val summary = summary()
        assertEquals(listOf("Total contractions: 4", "Average duration: 01:15", "Last contraction duration: 01:30",
            "Contractions in the last hour: 3", "Average duration in the last hour: 01:00",
            "Average interval in the last hour: 20:00"),
            listOf(R.id.contractionsNumTextView, R.id.contractionAverageDuration, R.id.lastContractionDuration,
                R.id.lastHourContractionNumTextView, R.id.lastHourContractionAverageDurationTextView,
                R.id.lastHourAverageIntervalTextView).map { summary.text(it) })
        assertEquals("Stay at home and rest", summary.advice())
        // The last start was 5 minutes ago, so the display must read 05:0x and keep rising.
        summary.assertTimeSinceCountsUp("05:0")
    }

    @Test
    fun contractionsUnderFiveMinutesApartLastingAMinuteSendToTheHospital() {
        save(12, 70)
        save(8, 70)
        save(4, 70)
        // Intervals of 4 minutes with 70 s contractions give the hospital advice here too, as they
        // do on the counter screen.
        assertEquals("Go to the hospital", summary().advice())
    }

    @Test
    fun recommendsByTheWatersWhenNothingHappenedInTheLastHour() {
        // A single start two hours back leaves nothing in the last hour. The averages hide and the
        // time since reads 02:00:0x.
        save(120, 30)
        var summary = summary()
        assertEquals("Contractions in the last hour: 0", summary.text(R.id.lastHourContractionNumTextView))
        assertFalse(summary.shown(R.id.lastHourContractionAverageDurationTextView))
        assertFalse(summary.shown(R.id.lastHourAverageIntervalTextView))
        assertEquals("Stay at home and rest", summary.advice())
        summary.assertTimeSinceCountsUp("02:00:0")

        // Waters broken and marked dangerous changes the advice even with no recent contraction.
        ContractionsCounterUtils.saveWatersBroken(app, true, true)
        assertEquals("Go to the hospital as soon as possible", summary().advice())

        ContractionDBHelper.deleteAll()
        // With no contractions left and waters broken but not dangerous, the summary still opens
        // with the recommendation shown.
        ContractionsCounterUtils.saveWatersBroken(app, true, false)
        summary = summary()
        assertEquals("Go to the hospital" to true, summary.advice() to summary.shown(R.id.recomendationTextView))

        ContractionsCounterUtils.saveWatersBroken(app, false, false)
        summary = summary()
        // Nothing saved and waters not broken: the figures layout hides and the empty text shows
        // instead.
        assertEquals(false to true, summary.shown(R.id.summaryLayout) to summary.shown(R.id.emptyTextView))
    }

    @Test
    fun deleteDataClearsContractionsAndWatersThenCloses() {
        save(5, 60)
        ContractionsCounterUtils.saveWatersBroken(app, true, false)
        val summary = summary()
        assertEquals("Go to the hospital", summary.advice())

        // Fires the toolbar's delete-data item directly, without opening the overflow menu.
        summary.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_delete_data, 0)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("All data has been deleted", done.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The screen stays open while the confirmation that data was deleted is up. It finishes
        // only after that dialog's button is pressed.
        assertFalse(summary.isFinishing)
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(summary.isFinishing)
        // Deleting data empties the contractions and also resets the waters status.
        assertTrue(ContractionDBHelper.getContractions().isEmpty())
        assertFalse(ContractionsCounterUtils.getWatersBrokenStatus(app))
    }
}
