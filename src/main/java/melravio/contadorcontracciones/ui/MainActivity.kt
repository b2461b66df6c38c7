/*
 * The home screen offers three entries, counter, summary and tips, each opened by either its row
 * or its button. Before launching a screen, it records which one was opened in a flag. When the
 * user comes back, onResume reads those flags: returning from tips or summary triggers the rate
 * dialog check, and returning from the counter shows the auto-promo dialog. The flags are then
 * cleared, so each prompt is tied to one visit.
 */
package melravio.contadorcontracciones.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import melravio.contadorcontracciones.Constants
import melravio.contadorcontracciones.databinding.ActivityMainBinding
import com.cyletec.autopromo.AutoPromoBuilder
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ui.BannerActivity

class MainActivity : BannerActivity<ActivityMainBinding>() {

    companion object {
        /**
         * Option codes, compared only inside showNextScreen.
         */
        private const val CONTRACTIONS_COUNTER = 1
        private const val CONTRACTIONS_SUMMARY = 2
        private const val TIPS = 3
        private const val TAG = "MainActivity"

        @JvmStatic
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding
        get() = ActivityMainBinding::inflate

    /**
     * Each flag is set just before its screen starts, then read and cleared in the next onResume.
     */
    private var fromContractionsCounter = false
    private var fromContractionsSummary = false
    private var fromTips = false
    /**
     * Stays 0 until the first tap; 0 matches no branch in showNextScreen.
     */
    private var selectedOption = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The row and its button share one handler, so either tap opens the same screen.
        binding.mainContent.contractionsCounterLayout.setOnClickListener {
            showContractionsCounterActivity()
        }
        binding.mainContent.contractionsCounterBt.setOnClickListener {
            showContractionsCounterActivity()
        }
        binding.mainContent.contractionsSummaryLayout.setOnClickListener {
            showContractionsSummaryActivity()
        }
        binding.mainContent.contractionsSummaryBt.setOnClickListener {
            showContractionsSummaryActivity()
        }
        binding.mainContent.tipsLayout.setOnClickListener {
            showTipsActivity()
        }
        binding.mainContent.tipsBt.setOnClickListener {
            showTipsActivity()
        }
    }


    override fun onResume() {
        super.onResume()
        // Rate the app if the user goes from tips or summary activity
        if (fromTips || fromContractionsSummary) {
            showRateDialogIfNeeded()
        }
        if (fromContractionsCounter) {
            AutoPromoBuilder.showPromoDialog(this, supportFragmentManager, Constants.AUTOPROMO_DIALOG_COUNT)
        }
        // All flags are cleared on every resume, so a later resume without navigation shows
        // neither dialog. The first resume after onCreate shows nothing, because all flags start
        // false.
        fromContractionsCounter = false
        fromTips = false
        fromContractionsSummary = false
    }

    private fun showContractionsCounterActivity() {
        selectedOption = CONTRACTIONS_COUNTER
        showNextScreen()
    }

    private fun showContractionsSummaryActivity() {
        selectedOption = CONTRACTIONS_SUMMARY
        showNextScreen()
    }

    private fun showTipsActivity() {
        selectedOption = TIPS
        showNextScreen()
    }

    /**
     * The flag is set before startActivity, so it is already in place when this activity resumes
     * on return.
     */
    private fun showNextScreen() {
        if (selectedOption == TIPS) {
            fromTips = true
            startActivity(TipsListActivity.getCallingIntent(this))
        } else if (selectedOption == CONTRACTIONS_COUNTER) {
            fromContractionsCounter = true
            startActivity(ContractionsCounterActivity.getCallingIntent(this))
        } else if (selectedOption == CONTRACTIONS_SUMMARY) {
            fromContractionsSummary = true
            startActivity(SummaryActivity.getCallingIntent(this))
        }
    }

    override fun getBannerUnitId(): Array<String> {
        return AdsHelper.getAdUnitId(this, Constants.HOME_BANNER_ID, false)
    }

    override fun getChildDirectedBanner(): Boolean {
        return AdsHelper.isChildDirected(this)
    }

    override fun getScreenName(): String {
        return "MainScreen"
    }

    override fun hasBackToolbarButton(): Boolean {
        // This is the root screen, so no back button is shown.
        return false
    }
}
