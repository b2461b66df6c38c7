/*
 * Drives the contraction counter screen through Robolectric. Each test builds the activity with
 * counter(), clicks its buttons, and checks the shown texts, the recommendation and what
 * ContractionDBHelper has stored. Every controller built is kept in controllers so the @After step
 * can close all of them, including the second visits some tests make. Dialog answers go through
 * clickDialogButton, which idles the main looper so the button's handler has run before the next
 * assertion.
 */
package melravio.contadorcontracciones

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import apiserver.ApiServer
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.models.AdParams
import com.google.gson.Gson
import melravio.contadorcontracciones.ddbb.ContractionDBHelper
import melravio.contadorcontracciones.models.Contraction
import melravio.contadorcontracciones.ui.ContractionsCounterActivity
import melravio.contadorcontracciones.ui.ContractionsHistoryActivity
import melravio.contadorcontracciones.utils.ContractionsCounterUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** J3: the contraction counter. */
@RunWith(RobolectricTestRunner::class)
class CounterTest {

    /**
     * A getter, so each read asks RuntimeEnvironment for the current application instead of
     * keeping one captured when the test instance was made.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds every controller counter() builds during one test, so none is left running once that
     * test ends.
     */
    private val controllers = mutableListOf<ActivityController<ContractionsCounterActivity>>()

    @After
    fun closeActivities() = controllers.forEach { it.close() } // stops their timers

    /**
     * Builds the activity with the intent its own getCallingIntent gives and runs setup() so its
     * views exist and are shown. It then records the controller before returning the activity.
     */
    private fun counter(): ContractionsCounterActivity = Robolectric.buildActivity(
        ContractionsCounterActivity::class.java, ContractionsCounterActivity.getCallingIntent(app)
    ).setup().also { controllers += it }.get()

    /**
     * Returns the current text of a TextView as a String. The !! makes a missing id fail the test
     * at once instead of yielding null.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The recommendation shown, or null when it is hidden. */
    private fun Activity.recommendation() =
        if (findViewById<View>(R.id.recomendationLayout)!!.isShown) text(R.id.recomendationTextView) else null

    /**
     * Presses one button of the most recently shown AlertDialog. which is a
     * DialogInterface.BUTTON_* constant.
     */
    private fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        // Running the queued main-looper work lets the click listener, and anything it posts,
        // finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startAndStopSaveEachContractionWithTheIntervalSinceThePreviousStart() {
        val counter = counter()
        val button = counter.findViewById<Button>(R.id.startContractionBt)!!
        // With nothing saved, the recommendation layout is hidden, so recommendation() returns
        // null.
        assertNull(counter.recommendation())

        button.performClick()
        assertEquals("Stop contraction", button.text)
        waitUntil { counter.text(R.id.seconds) == "02" } // the timer has shown 00:01, then 00:02
        assertEquals("00", counter.text(R.id.minutes))
        button.performClick()
        assertEquals("Start contraction", button.text)
        // Stopping resets the seconds display to "00", and the finished duration moves to
        // lastContractionTextView.
        assertEquals("00", counter.text(R.id.seconds))
        assertEquals("Last contraction: 00:02", counter.text(R.id.lastContractionTextView))
        // One stored contraction is enough for the advice to appear.
        assertEquals("Stay at home and rest", counter.recommendation())

        button.performClick() // the next one, started about 2 s after the first
        waitUntil { counter.text(R.id.seconds) == "01" }
        button.performClick()
        // getContractions lists the newest first: index 0 is the 1 s contraction and index 1 the 2
        // s one, as the duration list [1, 2] shows.
        val saved = ContractionDBHelper.getContractions()
        assertEquals(listOf(1, 2), saved.map { it.durationSeconds })
        // The second contraction started right after the first stopped at 00:02. Integer division
        // of the millisecond gap by 1000 gives 2.
        assertEquals(2, ((saved[0].startTimestamp - saved[1].startTimestamp) / 1000).toInt())
        // interval is the number of seconds since the previous start. It is 2 for the newer
        // contraction and 0 for the first one, which has no earlier start.
        assertEquals(listOf(2, 0), saved.map { it.interval })
    }

    @Test
    fun brokenWatersSendToTheHospitalAndDisableTheButtonAlsoOnTheNextVisit() {
        // A contraction started now is saved first so the screen shows a recommendation instead of
        // hiding it.
        ContractionDBHelper.saveContraction(Contraction().apply { startTimestamp = System.currentTimeMillis() })
        // Each pair is the dialog button to press and the advice it must lead to. The inline
        // comments name which colour answers each button stands for.
        for ((colour, advice) in listOf(
            DialogInterface.BUTTON_NEGATIVE to "Go to the hospital as soon as possible", // green or black
            DialogInterface.BUTTON_POSITIVE to "Go to the hospital" // transparent or pink
        )) {
            val counter = counter()
            assertEquals("Stay at home and rest", counter.recommendation())
            counter.findViewById<Button>(R.id.breakWatersBt)!!.performClick()
            clickDialogButton(colour)
            // The same checks run on the activity where the dialog was answered and on a newly
            // built one, so the result has to come from stored state and not only from the current
            // views.
            for (visit in listOf(counter, counter())) { // this one, then the next visit
                val waters = visit.findViewById<Button>(R.id.breakWatersBt)!!
                assertEquals(advice, visit.recommendation())
                assertEquals("Waters already broken", waters.text)
                assertFalse(waters.isEnabled)
            }
            // Clears the stored waters status so the second round starts with the waters button
            // enabled again.
            ContractionsCounterUtils.saveWatersBroken(app, false, false)
        }
    }

    @Test
    fun contractionsUnderFiveMinutesApartLastingAMinuteSendToTheHospital() {
        // Saves a 70 s contraction that started minutesAgo minutes before now. The 60_000L keeps
        // the product in Long.
        fun save(minutesAgo: Int) = ContractionDBHelper.saveContraction(Contraction().apply {
            startTimestamp = System.currentTimeMillis() - minutesAgo * 60_000L; durationSeconds = 70
        })
        save(12)
        assertEquals("a first contraction has no interval yet", "Stay at home and rest", counter().recommendation())
        // Starts 12, 8 and 4 minutes ago give two 4-minute intervals, each under five minutes.
        // Every contraction lasts 70 s, which is over a minute.
        save(8)
        save(4)
        assertEquals("Go to the hospital", counter().recommendation())
    }

    @Test
    fun backLeavesAtOnceWhenStoppedAndAsksFirstWhileTiming() {
        // When no contraction is being timed, back finishes the screen straight away and no dialog
        // is created.
        val idle = counter()
        @Suppress("DEPRECATION") idle.onBackPressed()
        assertTrue(idle.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())

        val timing = counter()
        // Once timing has started, back asks first: the negative button keeps the screen open and
        // the positive one finishes it.
        timing.findViewById<Button>(R.id.startContractionBt)!!.performClick()
        @Suppress("DEPRECATION") timing.onBackPressed()
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(timing.isFinishing)
        @Suppress("DEPRECATION") timing.onBackPressed()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(timing.isFinishing)
    }

    @Test
    fun historyWithAdsOnOpensAfterTheInterstitialsFailAndComingBackRecomputes() {
        // Reads the ad-parameter JSON from ApiServer's resources into AdParams and stores it with
        // AdsHelper, so the history button runs with ads on.
        val params = Gson().fromJson(ApiServer::class.java.getResource("/apiserver/android_ads.json")!!.readText(),
            AdParams::class.java)
        AdsHelper.saveAdsParams(app, params)
        // 7_200_000 ms is two hours, so this contraction falls outside the last hour.
        val twoHoursAgo = Contraction().apply { startTimestamp = System.currentTimeMillis() - 7_200_000 }
        ContractionDBHelper.saveContraction(twoHoursAgo)
        val counter = counter()
        assertEquals("Stay at home and rest", counter.recommendation()) // none in the last hour

        counter.findViewById<Button>(R.id.historyBt)!!.performClick()
        // The history screen is not started at once. The test waits until a start-for-result has
        // been recorded, which the test name ties to the interstitials failing first.
        waitUntil { shadowOf(counter).peekNextStartedActivityForResult() != null }
        // Unlike peek, this removes the recorded start, so the test takes hold of the exact intent
        // that was sent.
        val history = shadowOf(counter).nextStartedActivityForResult
        assertEquals(ContractionsHistoryActivity::class.java.name, history.intent.component!!.className)
        ContractionDBHelper.deleteAll() // the user deletes the contractions there, and comes back
        // Handing back RESULT_CANCELED for that intent replays the return from history. After
        // idling, the emptied database hides the recommendation, which shows it was computed
        // again.
        shadowOf(counter).receiveResult(history.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(counter.recommendation())
    }
}
