/*
 * Shows a summary of recorded contractions (totals, average and last durations, last-hour figures
 * and a recommendation panel) plus a live clock of time since the last contraction began. onCreate
 * creates a SummaryPresenter and attaches it with this activity as its SummaryView. initUi then
 * asks the presenter for the summary, and the view callbacks below fill the bound layout. The
 * elapsed-time clock is a java.util.Timer whose ticks hop onto the UI thread and advance a shared
 * seconds counter. Deleting data goes through a confirmation dialog, and returning from the
 * history screen requests a fresh summary.
 */
package melravio.contadorcontracciones.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import melravio.contadorcontracciones.Constants
import melravio.contadorcontracciones.R
import melravio.contadorcontracciones.databinding.ActivitySummaryBinding
import melravio.contadorcontracciones.models.ContractionsSummary
import melravio.contadorcontracciones.ui.presenters.SummaryPresenter
import melravio.contadorcontracciones.ui.views.SummaryView
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ui.InterstitialBannerActivity
import com.cyletec.framework.utils.SnackbarHelper
import java.util.Timer
import java.util.TimerTask

class SummaryActivity : InterstitialBannerActivity<ActivitySummaryBinding>(), SummaryView {

    private var presenter: SummaryPresenter? = null
    /**
     * Seconds elapsed since the last contraction started; set by startCounter and advanced by one
     * on each timer tick.
     */
    private var count: Int = 0
    /**
     * Currently ticking timer, or null before the first summary; replaced on each startCounter
     * call and cancelled in onDestroy.
     */
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.contractions_summary)

        if (isInterstitialActivated) initInterstitial()
        presenter = SummaryPresenter()
        presenter?.attachView(this)
    }

    override fun onDestroy() {
        // Detaching first means the presenter stops holding this view, and cancelling the timer
        // stops further ticks from being scheduled after the activity is gone.
        presenter?.detachView()
        timer?.cancel()
        super.onDestroy()
    }

    override fun initUi() {
        // The counter is reset before the summary is requested, and whatever the presenter reports
        // is rendered by the view methods below.
        count = 0
        presenter?.getContractionsSummary()
        binding.summaryContent.historyBt.setOnClickListener{ showInterstitial() }
    }

    override fun showError(errorResourceId: Int) {
        SnackbarHelper.showErrorMessage(this, errorResourceId)
    }

    override fun getViewContext(): Context {
        return this
    }

    override val bindingInflater: (LayoutInflater) -> ActivitySummaryBinding get() = ActivitySummaryBinding::inflate

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.summary_activity_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete_data) {
            val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
            dialogBuilder.setTitle(R.string.delete_data)
            dialogBuilder.setMessage(R.string.delete_data_confirmation_message)
            // Data is deleted only from the positive button; the negative button has a null
            // listener and just dismisses the dialog.
            dialogBuilder.setPositiveButton(R.string.delete_data,
                    { dialog, which ->
                        presenter?.deleteAllData()
                    })
            dialogBuilder.setNegativeButton(R.string.cancel, null)
            dialogBuilder.show()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun showSummary(contractionsSummary: ContractionsSummary) {
        binding.summaryContent.contractionsNumTextView.text = getSpannedText(getString(
                R.string.contractions_num_text, contractionsSummary.totalContractions))
        binding.summaryContent.contractionAverageDuration.text = getSpannedText(getString(
                R.string.contractions_average_duration_text, contractionsSummary.averageDuration))
        // Splits lastDuration seconds into zero-padded minutes and seconds, e.g. 75 gives 01 and
        // 15.
        val min: Int = contractionsSummary.lastDuration / 60
        val seconds: Int = contractionsSummary.lastDuration % 60
        binding.summaryContent.lastContractionDuration.text = getSpannedText(
                getString(R.string.last_contraction_duration, String.format("%02d", min),
                        String.format("%02d", seconds)))

        // lastContractionStartTime is in milliseconds and becomes epoch seconds for startCounter,
        // e.g. 1700000000000 becomes 1700000000.
        startCounter((contractionsSummary.lastContractionStartTime / 1000).toInt())
        binding.summaryContent.lastHourContractionNumTextView.text = getSpannedText(getString(
                R.string.contractions_last_hour_num_text, contractionsSummary.lastHourContractionsTotal))
        // Last-hour average duration, interval and the ad placeholder are shown only when at least
        // one contraction fell in the last hour; with zero they are hidden.
        if (contractionsSummary.lastHourContractionsTotal > 0) {
            binding.summaryContent.lastHourContractionAverageDurationTextView.text = getSpannedText(getString(
                    R.string.last_hour_contractions_average_duration_text,
                    contractionsSummary.lastHourContractionAverageDuration))
            binding.summaryContent.lastHourAverageIntervalTextView.text = getSpannedText(getString(
                    R.string.last_hour_contraction_interval, contractionsSummary.lastHourAverageInterval))
            binding.summaryContent.adPlaceholder.visibility = View.VISIBLE
        } else {
            binding.summaryContent.lastHourContractionAverageDurationTextView.visibility = View.GONE
            binding.summaryContent.lastHourAverageIntervalTextView.visibility = View.GONE
            binding.summaryContent.adPlaceholder.visibility = View.GONE
        }
    }

    /**
     * Replaces the whole summary layout with the empty-state text and hides the ad slot.
     */
    override fun showEmptySummary() {
        binding.summaryContent.summaryLayout.visibility = View.GONE
        binding.summaryContent.emptyTextView.visibility = View.VISIBLE
        binding.summaryContent.adPlaceholder.visibility = View.GONE
    }

    /**
     * Each recommendation method restyles the same panel with its own border drawable, icon and
     * text.
     */
    override fun showGoToHospitalMessage() {
        binding.summaryContent.layoutRecomendation.recomendationLayout.setBackgroundResource(R.drawable.hospital_relax_border)
        binding.summaryContent.layoutRecomendation.recomendationImageView.setImageResource(R.drawable.ic_hospital)
        binding.summaryContent.layoutRecomendation.recomendationTextView.setText(R.string.go_to_hospital)
    }

    override fun showGoToHospitalFastMessage() {
        binding.summaryContent.layoutRecomendation.recomendationLayout.setBackgroundResource(R.drawable.hospital_border)
        binding.summaryContent.layoutRecomendation.recomendationImageView.setImageResource(R.drawable.ic_hospital)
        binding.summaryContent.layoutRecomendation.recomendationTextView.setText(R.string.go_to_hospital_fast)
    }

    override fun showRelaxAtHomeMessage() {
        binding.summaryContent.layoutRecomendation.recomendationLayout.setBackgroundResource(R.drawable.home_border)
        binding.summaryContent.layoutRecomendation.recomendationImageView.setImageResource(R.drawable.ic_home)
        binding.summaryContent.layoutRecomendation.recomendationTextView.setText(R.string.stay_home)
    }

    /**
     * Shown after deletion; finish runs only when OK is tapped, so the screen stays until the user
     * acknowledges it.
     */
    override fun showDeletedMessageAndClose() {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(R.string.delete_data)
        dialogBuilder.setMessage(R.string.data_deleted)
        dialogBuilder.setPositiveButton(R.string.ok,
                { dialog, which ->
                    finish()
                })
        dialogBuilder.show()
    }

    /**
     * The starting count is now minus timeStarted in seconds, e.g. a current time of 1700000125
     * and a start of 1700000000 give 125; the timer then ticks once a second after a one-second
     * delay.
     */
    private fun startCounter(timeStarted: Int) {
        count = ((System.currentTimeMillis() / 1000) - timeStarted).toInt()
        // A previous counter would otherwise keep running and advance the count too
        timer?.cancel()
        timer = Timer()
        // The TimerTask runs on the timer's background thread, so each tick posts to the UI thread
        // before touching views or count.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                runOnUiThread(Runnable {
                    // Once the activity is destroyed the task cancels itself instead of updating
                    // views.
                    if (!isDestroyed) {
                        setTimerValues(count.toLong())
                        count++
                    } else {
                        this.cancel()
                    }
                })
            }
        }, 1000, 1000)
    }

    /**
     * Breaks seconds into days, hours, minutes and seconds, folding days into the hour field.
     * Example: 90061 gives days 1, hours 1, minutes 1 and seconds 1, shown as 25:01:01, while 125
     * uses the short format as 02:05.
     */
    private fun setTimerValues(secondsFromStarted: Long) {
        val days: Int = (secondsFromStarted / 86400).toInt()
        val days_remainder: Long = secondsFromStarted - (days * 86400)
        val hours: Int = (days_remainder / 3600).toInt()
        val hours_remainder: Long = days_remainder - (hours * 3600)
        val minutes: Int = (hours_remainder / 60).toInt()
        // Taking the total modulo 60 matches the minute remainder, because 86400 and 3600 are
        // multiples of 60.
        val seconds: Int = (secondsFromStarted % 60).toInt()
        if (days == 0 && hours == 0) {
            binding.summaryContent.lastContractionInterval.text = getSpannedText(getString(
                    R.string.time_since_last_contraction_no_hour,
                    String.format("%02d", minutes),
                    String.format("%02d", seconds)))
        } else {
            binding.summaryContent.lastContractionInterval.text = getSpannedText(getString(
                    R.string.time_since_last_contraction_hour,
                    String.format("%02d", days * 24 + hours),
                    String.format("%02d", minutes),
                    String.format("%02d", seconds)))
        }
    }

    /**
     * Parses formatted resource text as HTML, in compact mode from Android N and with the
     * deprecated one-argument form before it.
     */
    private fun getSpannedText(text: String): Spanned {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            return Html.fromHtml(text)
        }
    }

    /**
     * Any return carrying the history request code refreshes the summary, whatever the result
     * code; other requests go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == HISTORY_REQUEST_CODE) {
            presenter?.getContractionsSummary()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Opens the history screen with HISTORY_REQUEST_CODE, so onActivityResult can recognise the
     * return and refresh.
     */
    override fun showNextScreen() {
        startActivityForResult(ContractionsHistoryActivity.getCallingIntent(this), HISTORY_REQUEST_CODE)
    }

    /**
     * Ad settings come from AdsHelper keyed by Constants entries; the interstitial flag decides in
     * onCreate whether initInterstitial runs.
     */
    override val interstitialUnitId: Array<String> get() {
        return AdsHelper.getAdUnitId(this, Constants.CONTRACTIONS_HISTORY_FROM_SUMMARY_INTERSTITIAL_ID, false)
    }

    override val isInterstitialActivated: Boolean get() {
        return AdsHelper.showInterstitial(this, Constants.SHOW_CONTRACTIONS_HISTORY_FROM_SUMMARY_INTERSTITIAL)
    }

    override fun getBannerUnitId(): Array<String> {
        return AdsHelper.getAdUnitId(this, Constants.SUMMARY_BANNER_ID, false)
    }

    override val childDirectedInterstitial: Boolean get() {
        return AdsHelper.isChildDirected(this)
    }

    override fun getChildDirectedBanner(): Boolean {
        return AdsHelper.isChildDirected(this)
    }

    override fun getScreenName(): String {
        return "Summary"
    }

    override fun hasBackToolbarButton(): Boolean {
        return true
    }

    companion object {

        private const val HISTORY_REQUEST_CODE: Int = 8383

        fun getCallingIntent(context: Context?): Intent {
            return Intent(context, SummaryActivity::class.java)
        }
    }
}
