/*
 * Runs a contraction timer screen: a start/stop button toggles a one-second Timer whose ticks
 * update a minutes and seconds display, and stopping records how long the last contraction lasted.
 * The activity is the view for ContractionsCounterPresenter; it reports contraction start,
 * contraction end and waters-broken events to it, and shows whichever hospital or home
 * recommendation the presenter asks for. The stopped flag drives both the button toggle and the
 * back-press confirmation. The timer is cancelled on each stop and on destroy. showNextScreen
 * opens the history screen for a result, and that result makes the presenter recalculate the
 * recommendation.
 */
package melravio.contadorcontracciones.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import melravio.contadorcontracciones.Constants
import melravio.contadorcontracciones.R
import melravio.contadorcontracciones.databinding.ActivityContractionsCounterBinding
import melravio.contadorcontracciones.ui.presenters.ContractionsCounterPresenter
import melravio.contadorcontracciones.ui.views.ContractionsCounterView
import melravio.contadorcontracciones.utils.ContractionsCounterUtils
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ui.InterstitialBannerActivity
import com.cyletec.framework.utils.SnackbarHelper
import java.util.Timer
import java.util.TimerTask

class ContractionsCounterActivity : InterstitialBannerActivity<ActivityContractionsCounterBinding>(),
    ContractionsCounterView {
    /**
     * A new timer is created on each start and cancelled on each stop. It stays null until the
     * first start.
     */
    private var timer: Timer? = null
    /**
     * Wall-clock start of the current contraction, set by startCounter.
     */
    private var contractionStartTime: Long = 0
    /**
     * Seconds elapsed in the current contraction. Each timer tick increments it on the UI thread,
     * and setupTimer resets it to 0.
     */
    private var count = 0
    /**
     * True while no contraction is being timed. It is false until initUi sets it, and
     * onStartClicked flips it after each press.
     */
    private var stopped = false
    var presenter: ContractionsCounterPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The interstitial is prepared only when the ad settings enable it for this screen.
        if (isInterstitialActivated) {
            initInterstitial()
        }

        presenter = ContractionsCounterPresenter()
        presenter?.attachView(this)
    }

    override fun onDestroy() {
        presenter?.detachView()
        // Cancelling the timer stops further ticks from posting UI updates to this activity after
        // it is destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    protected val activityLayoutResourceId: Int get() = R.layout.activity_contractions_counter
    override val bindingInflater: (LayoutInflater) -> ActivityContractionsCounterBinding
        get() = ActivityContractionsCounterBinding::inflate

    override fun getScreenName(): String {
        return "ContractionsCounter"
    }

    /**
     * Puts the screen in the stopped state at 00:00, restores the waters button from its stored
     * status, asks the presenter for a recommendation, and wires the three buttons.
     */
    override fun initUi() {
        setBreakWatersButtonStatus(ContractionsCounterUtils.getWatersBrokenStatus(this))
        presenter?.calculateRecomendation()
        count = 0
        setTimerValues(0)
        stopped = true

        // The history button goes through showInterstitial rather than opening the history screen
        // directly.
        binding.contractionsCounterContent.historyBt.setOnClickListener { showInterstitial() }
        binding.contractionsCounterContent.startContractionBt.setOnClickListener { onStartClicked() }
        binding.contractionsCounterContent.breakWatersBt.setOnClickListener {onBreakWatersBtClicked() }
    }

    override fun showError(errorResourceId: Int) {
        SnackbarHelper.showErrorMessage(this, errorResourceId)
    }

    override fun getViewContext(): Context = this

    override fun hasBackToolbarButton(): Boolean = true

    override fun onBackPressed() {
        // While a contraction is being timed, going back asks for confirmation first. The dialog's
        // positive button calls the superclass back handling directly, so it skips this check.
        if (!stopped) {
            confirmExit()
        } else {
            super.onBackPressed()
        }
    }

    private fun confirmExit() {
        AlertDialog.Builder(this)
            .setTitle(R.string.quit)
            .setMessage(R.string.really_quit)
            .setPositiveButton(R.string.yes) { dialog, which -> super.onBackPressed() }
            .setNegativeButton(R.string.no, null).show()
    }

    /**
     * Toggles between the timing states. A press while stopped notifies the presenter, starts a
     * fresh timer and relabels the button to stop. The next press reports the end, cancels the
     * timer, writes the elapsed count to the last-contraction text, resets the display to 00:00
     * and relabels the button to start. The flag flips only after the branch runs, so each branch
     * sees the state from before the press.
     */
    fun onStartClicked() {
        if (stopped) {
            presenter?.contractionStarted()
            startCounter()
            binding.contractionsCounterContent.startContractionBt.setText(R.string.stop_contraction)
        } else {
            presenter?.contractionEnded()
            timer!!.cancel()
            // This must run before setupTimer, which zeroes the count that saveContraction reads.
            saveContraction()
            setupTimer()
            binding.contractionsCounterContent.startContractionBt.setText(R.string.start_contraction)
        }
        stopped = !stopped
    }

    fun onBreakWatersBtClicked() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.waters_broken)
        builder.setMessage(R.string.waters_broken_color)

        // Either colour answer marks the button as already broken. The only difference between the
        // two answers is whether the presenter is told the waters were normal or dangerous.
        builder.setPositiveButton(R.string.transparent_or_pink) { dialogInterface, i ->
            setBreakWatersButtonStatus(true)
            presenter?.normalWatersBroken()
        }

        builder.setNegativeButton(R.string.green_or_black) { dialogInterface, i ->
            setBreakWatersButtonStatus(true)
            presenter?.dangerousWatersBroken()
        }

        builder.setNeutralButton(R.string.cancel, null)
        builder.show()
    }

    /**
     * When the waters are broken, the button is disabled and given the light primary background.
     * Otherwise it shows the break-waters label and stays enabled.
     */
    private fun setBreakWatersButtonStatus(brokenWaters: Boolean) {
        if (brokenWaters) {
            binding.contractionsCounterContent.breakWatersBt.setText(R.string.already_broken_waters)
            binding.contractionsCounterContent.breakWatersBt.isEnabled = false
            binding.contractionsCounterContent.breakWatersBt.setBackgroundResource(R.color.colorPrimaryLight)
        } else {
            binding.contractionsCounterContent.breakWatersBt.setText(R.string.break_waters)
            binding.contractionsCounterContent.breakWatersBt.isEnabled = true
        }
    }

    private fun setupTimer() {
        count = 0
        setTimerValues(0)
    }

    private fun startCounter() {
        contractionStartTime = System.currentTimeMillis()
        timer = Timer()
        // The first tick comes after one second and then every second after that. TimerTask runs
        // on a background thread, so count and the views are updated through runOnUiThread.
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    count++
                    setTimerValues(count.toLong())
                }
            }
        }, 1000, 1000)
    }

    /**
     * Splits the seconds into days, hours, minutes and seconds but shows only minutes and seconds.
     * For example, 3725 s is 1 h 2 min 5 s and displays as 02:05.
     */
    private fun setTimerValues(secondsFromStarted: Long) {
        var secondsFromStarted = secondsFromStarted
        val days = secondsFromStarted / 86400
        secondsFromStarted -= days * 86400
        val hours = secondsFromStarted / 3600
        secondsFromStarted -= hours * 3600
        val minutes = secondsFromStarted / 60
        val seconds = secondsFromStarted % 60

        binding.contractionsCounterContent.minutes.text = String.format("%02d", minutes)
        binding.contractionsCounterContent.seconds.text = String.format("%02d", seconds)
    }

    /**
     * Formats count as mm:ss without wrapping the minutes. For example, a count of 75 gives 01:15
     * and a count of 3725 gives 62:05.
     */
    private fun saveContraction() {
        binding.contractionsCounterContent.lastContractionTextView.text = getString(
            R.string.last_contraction,
            String.format("%02d", count / 60),
            String.format("%02d", count % 60)
        )
    }

    /**
     * The three recommendation methods share one layout and differ only in background, icon and
     * text. Each of them makes the layout visible, and hideRecomendations removes it from the
     * layout with GONE.
     */
    override fun showGoToHospitalMessage() {
        binding.contractionsCounterContent.layoutRecomendation.recomendationLayout.visibility = View.VISIBLE
        binding.contractionsCounterContent.layoutRecomendation.recomendationLayout.setBackgroundResource(R.drawable.hospital_relax_border)
        binding.contractionsCounterContent.layoutRecomendation.recomendationImageView.setImageResource(R.drawable.ic_hospital)
        binding.contractionsCounterContent.layoutRecomendation.recomendationTextView.setText(R.string.go_to_hospital)
    }

    override fun showGoToHospitalFastMessage() {
        binding.contractionsCounterContent.layoutRecomendation.recomendationLayout.visibility = View.VISIBLE
        binding.contractionsCounterContent.layoutRecomendation.recomendationLayout.setBackgroundResource(R.drawable.hospital_border)
        binding.contractionsCounterContent.layoutRecomendation.recomendationImageView.setImageResource(R.drawable.ic_hospital)
        binding.contractionsCounterContent.layoutRecomendation.recomendationTextView.setText(R.string.go_to_hospital_fast)
    }

    override fun showRelaxAtHomeMessage() {
        binding.contractionsCounterContent.layoutRecomendation.recomendationLayout.visibility = View.VISIBLE
        binding.contractionsCounterContent.layoutRecomendation.recomendationLayout.setBackgroundResource(R.drawable.home_border)
        binding.contractionsCounterContent.layoutRecomendation.recomendationImageView.setImageResource(R.drawable.ic_home)
        binding.contractionsCounterContent.layoutRecomendation.recomendationTextView.setText(R.string.stay_home)
    }

    override fun hideRecomendations() {
        binding.contractionsCounterContent.layoutRecomendation.recomendationLayout.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A return from the history screen recomputes the recommendation whatever its resultCode.
        // Other request codes go to the superclass.
        if (requestCode == HISTORY_REQUEST_CODE) {
            presenter?.calculateRecomendation()
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun showNextScreen() {
        startActivityForResult(ContractionsHistoryActivity.getCallingIntent(this), HISTORY_REQUEST_CODE)
    }

    /**
     * The ad unit IDs and ad flags are read through AdsHelper using this screen's constants.
     */
    override val interstitialUnitId: Array<String>
        get() = AdsHelper.getAdUnitId(this, Constants.CONTRACTIONS_HISTORY_FROM_TIMER_INTERSTITIAL_ID, false)
    override val isInterstitialActivated: Boolean
        get() = AdsHelper.showInterstitial(this, Constants.SHOW_CONTRACTIONS_HISTORY_FROM_TIMER_INTERSTITIAL)
    override fun getBannerUnitId(): Array<String> = AdsHelper.getAdUnitId(this, Constants.CONTRACTIONS_TIMER_BANNER_ID, false)
    override val childDirectedInterstitial: Boolean
        get() = AdsHelper.isChildDirected(this)
    override fun getChildDirectedBanner(): Boolean = AdsHelper.isChildDirected(this)

    companion object {
        // showNextScreen uses this code, and onActivityResult matches it to recognise the return
        // from the history screen.
        private const val HISTORY_REQUEST_CODE = 8383

        fun getCallingIntent(context: Context): Intent {
            return Intent(context, ContractionsCounterActivity::class.java)
        }
    }
}
