/*
 * Saves two contractions and a waters status, runs the application's onCreate again, and checks
 * that the same rows and flags are read back. It then checks that a new save continues the
 * numbering and the interval from the kept rows.
 */
package melravio.contadorcontracciones

import melravio.contadorcontracciones.ddbb.ContractionDBHelper
import melravio.contadorcontracciones.models.Contraction
import melravio.contadorcontracciones.utils.ContractionsCounterUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J10: the contractions and the waters status survive a restart of the app. */
@RunWith(RobolectricTestRunner::class)
class KeptDataTest {

    private fun save(start: Long, seconds: Int) =
        ContractionDBHelper.saveContraction(Contraction().apply { startTimestamp = start; durationSeconds = seconds })

    /**
     * Flattens each row, newest first, to id, start, duration and interval, so whole lists compare
     * with one equals.
     */
    private fun saved() = ContractionDBHelper.getContractions().map { listOf(it.id, it.startTimestamp, it.durationSeconds, it.interval) }

    @Test
    fun contractionsAndWatersStatusAreThereAfterTheAppStartsAgain() {
        val app = RuntimeEnvironment.getApplication() as ApplicationConfig
        val now = System.currentTimeMillis()
        save(now - 600_000, 40)
        save(now, 50)
        ContractionsCounterUtils.saveWatersBroken(app, true, true)
        val before = saved()

        app.onCreate() // the app starts again, on the same files dir
        assertEquals(before, saved())
        assertTrue(ContractionsCounterUtils.getWatersBrokenStatus(app) && ContractionsCounterUtils.isWatersBrokenDangerous(app))
        save(now + 300_000, 60) // continues from what was kept
        // The new contraction is id 3, after ids 1 and 2. It starts 300_000 ms after the latest
        // start, so its interval is 300.
        assertEquals(listOf(3, 300), saved()[0].let { listOf(it[0], it[3]) })
    }
}
