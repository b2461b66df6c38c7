/*
 * Checks the history screen's rows and deletion, and the ids and intervals ContractionDBHelper
 * assigns. rows() turns each RecyclerView child into four strings as the user reads them.
 * deleteWithLongPress opens the contextual action mode by long-pressing a row and fires its Delete
 * item. The second test bypasses the screen and calls ContractionDBHelper directly, saving and
 * deleting and then reading back id and interval.
 */
package melravio.contadorcontracciones

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import melravio.contadorcontracciones.ddbb.ContractionDBHelper
import melravio.contadorcontracciones.models.Contraction
import melravio.contadorcontracciones.ui.ContractionsHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat

/** J4: the history of contractions, and the ids and intervals ContractionDBHelper gives them. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    /**
     * Stores a contraction starting at start, in epoch milliseconds, and lasting seconds. Its id
     * and interval are left for ContractionDBHelper to set.
     */
    private fun save(start: Long, seconds: Int) =
        ContractionDBHelper.saveContraction(Contraction().apply { startTimestamp = start; durationSeconds = seconds })

    /** Each row as the user reads it: duration, start, end, interval ("" when hidden). */
    private fun rows(history: ContractionsHistoryActivity): List<List<String>> {
        // Idling first lets pending adapter updates lay out the rows before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = history.findViewById<RecyclerView>(R.id.contractions_rv)!!
        // Only the children attached to the RecyclerView are read, in on-screen order, so row 0 is
        // the top row.
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            listOf(R.id.durationTextView, R.id.startTextView, R.id.endTextView, R.id.intervalTextView).map { id ->
                row.findViewById<TextView>(id)!!.let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }
            }
        }
    }

    private fun deleteWithLongPress(history: ContractionsHistoryActivity, position: Int) {
        val list = history.findViewById<RecyclerView>(R.id.contractions_rv)!!
        // A long press on the row layout starts the action mode whose bar carries the Delete item.
        list.getChildAt(position).findViewById<View>(R.id.contractionRowLayout)!!.performLongClick()
        // A depth-first search of the view tree that returns the first ActionMenuView it meets, or
        // null when there is none.
        fun actionMenu(view: View): ActionMenuView? = view as? ActionMenuView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { actionMenu(g.getChildAt(it)) } }
        // The menu sits inside the appcompat action mode bar, so the search starts from that view.
        val menu = actionMenu(history.findViewById(androidx.appcompat.R.id.action_mode_bar)!!)!!.menu
        assertEquals("Delete", menu.findItem(R.id.action_delete).title)
        // Fires Delete as if it were tapped. position is the row index as listed, where 0 is the
        // newest.
        menu.performIdentifierAction(R.id.action_delete, 0)
    }

    @Test
    fun listsNewestFirstAndALongPressDeletesOne() {
        val now = System.currentTimeMillis()
        // The two contractions start 30 and 10 minutes ago and last 45 and 90 s.
        save(now - 1_800_000, 45)
        save(now - 600_000, 90)
        val history = Robolectric.buildActivity(ContractionsHistoryActivity::class.java,
            ContractionsHistoryActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get()
        val time = SimpleDateFormat("HH:mm:ss")
        fun at(millis: Long) = time.format(millis)
        // The older row ends 45 s after its start (1_800_000 − 45_000 = 1_755_000). Being the
        // first contraction, it shows no interval.
        val older = listOf("00:45", at(now - 1_800_000), at(now - 1_755_000), "")
        // The newer row comes first. Its 90 s shows as 01:30 and it ends 510_000 ms ago. The
        // 1_200_000 ms between the two starts shows as 20:00.
        assertEquals(listOf(listOf("01:30", at(now - 600_000), at(now - 510_000), "20:00"), older), rows(history))

        deleteWithLongPress(history, 0)
        assertEquals(listOf(older), rows(history))
        deleteWithLongPress(history, 0)
        // emptyList equals any empty list, so this only checks that nothing is left in the
        // database.
        assertEquals(emptyList<Contraction>(), ContractionDBHelper.getContractions())
        val empty = history.findViewById<TextView>(R.id.emptyText)!!
        // Pairing the text with isShown lets one assertion check both the message and that it is
        // visible.
        assertEquals("No contractions to show" to true, empty.text.toString() to empty.isShown)

        // Tapping the interval column title opens an AlertDialog whose message is the
        // interval_explanation string.
        history.findViewById<View>(R.id.intervalTitleTextView)!!.performClick()
        val explanation = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!
        assertEquals(history.getString(R.string.interval_explanation), explanation.text.toString())
    }

    @Test
    fun idsFollowTheHighestAndIntervalsCountFromTheLatestStart() {
        val now = System.currentTimeMillis()
        // Starts at +0, +300 and +420 s get ids 1, 2 and 3.
        save(now, 30)
        save(now + 300_000, 30)
        save(now + 420_000, 30)
        ContractionDBHelper.deleteContraction(ContractionDBHelper.getContractions()[0]) // the newest, id 3
        save(now + 900_000, 30) // 10 minutes after the newest left
        ContractionDBHelper.deleteContraction(ContractionDBHelper.getContractions()[2]) // the oldest, id 1
        // +1_000_000 ms is 1000 s, 100 s after the contraction saved at +900 s, which is now the
        // latest start.
        save(now + 1_000_000, 30)
        val saved = ContractionDBHelper.getContractions()
        // A new id is one above the highest remaining, so a deleted id can return. After id 3
        // goes, the +900 s contraction gets 3 again, and the +1000 s one gets 4.
        assertEquals(listOf(4, 3, 2), saved.map { it.id })
        // Intervals are set at save time from the latest start and are not recomputed on delete.
        // 1000 − 900 = 100 and 900 − 300 = 600, and id 2 keeps its 300 even though id 1 is gone.
        assertEquals(listOf(100, 600, 300), saved.map { it.interval })

        ContractionDBHelper.deleteAll()
        save(now + 2_000_000, 30)
        // With the table emptied, numbering restarts at 1 and the first contraction's interval is
        // 0.
        assertEquals(listOf(1 to 0), ContractionDBHelper.getContractions().map { it.id to it.interval })
    }
}
