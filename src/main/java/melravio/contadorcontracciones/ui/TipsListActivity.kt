/*
 * Shows the tips as a pull-to-refresh list and opens a tip's detail screen on tap, with an
 * interstitial ad shown on some taps. onCreate builds a TipsPresenter around a
 * GetTipsInteractorImpl that uses a job executor and the UI thread, then attaches this activity as
 * the presenter's TipsView. Through that contract the presenter calls initUi, showLoading,
 * hideLoading, showTips and showError. Loading starts in initUi and again on every swipe refresh.
 * Taps store the chosen tip and either show an interstitial or go straight to showNextScreen,
 * based on a tap counter.
 */
package melravio.contadorcontracciones.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import melravio.contadorcontracciones.Constants
import melravio.contadorcontracciones.R
import melravio.contadorcontracciones.databinding.ActivityTipsListBinding
import melravio.contadorcontracciones.interactors.GetTipsInteractorImpl
import melravio.contadorcontracciones.models.Tip
import melravio.contadorcontracciones.models.TipCollection
import melravio.contadorcontracciones.ui.presenters.TipsPresenter
import melravio.contadorcontracciones.ui.renderers.tips.TipRenderer
import melravio.contadorcontracciones.ui.renderers.tips.TipRendererBuilder
import melravio.contadorcontracciones.ui.views.TipsView

import com.pedrogomez.renderers.RVRendererAdapter
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.executors.JobExecutor
import com.cyletec.framework.executors.UIThread
import com.cyletec.framework.ui.InterstitialBannerActivity
import com.cyletec.framework.utils.SnackbarHelper

class TipsListActivity : InterstitialBannerActivity<ActivityTipsListBinding>(), TipsView,
    SwipeRefreshLayout.OnRefreshListener, TipRenderer.OnTipClicked {

    private var adapter: RVRendererAdapter<Tip>? = null
    private var selectedTip: Tip? = null
    /**
     * Tap counter compared against the configured interstitial threshold. It starts equal to the
     * threshold, so the first tap always takes the interstitial branch.
     */
    private var interstitialConst: Int = 0

    private var presenter: TipsPresenter? = null

    override val bindingInflater: (LayoutInflater) -> ActivityTipsListBinding get() = ActivityTipsListBinding::inflate
    override val interstitialUnitId: Array<String> get() = AdsHelper.getAdUnitId(this,Constants.TIPS_INTERSTITIAL_ID, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.main_tips)

        // The threshold is read again on every tap in onTipClicked, so a new value takes effect on
        // the next comparison.
        interstitialConst = AdsHelper.getInterstitialConst(this,Constants.TIP_DETAIL_INTERSTITIAL_CONST)

        // The presenter must exist before attachView and before any later method that dereferences
        // it with !!; loadTips and onDestroy would throw if onCreate had not run first.
        val getTipsInteractor = GetTipsInteractorImpl(JobExecutor.getInstance(), UIThread.getInstance())
        presenter = TipsPresenter(getTipsInteractor)
        presenter!!.attachView(this)
    }

    override val isInterstitialActivated: Boolean get() = AdsHelper.showInterstitial(this, Constants.SHOW_TIP_DETAIL_INTERSTITIAL)
    override fun getBannerUnitId(): Array<String> = AdsHelper.getAdUnitId(this,Constants.TIPS_LIST_BANNER_ID, false)

    override fun getChildDirectedBanner(): Boolean = AdsHelper.isChildDirected(this)
    override val childDirectedInterstitial: Boolean get() = AdsHelper.isChildDirected(this)
    override fun getScreenName(): String = "TipsLisScreen"
    override fun hasBackToolbarButton(): Boolean = true

    override fun onDestroy() {
        // The view is detached before the superclass teardown, so the presenter drops its
        // reference to this activity while it is being destroyed.
        presenter!!.detachView()
        super.onDestroy()
    }

    override fun showLoading() {
        binding.tipsListContent.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        binding.tipsListContent.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Each call builds a fresh adapter and replaces the old one, so a refresh swaps in the whole
     * new list rather than appending to it.
     */
    override fun showTips(tips: ArrayList<Tip>) {
        val rendererBuilder = TipRendererBuilder(this, this)
        adapter = RVRendererAdapter(rendererBuilder, TipCollection(tips))
        binding.tipsListContent.tipsRv.adapter = adapter
    }

    override fun initUi() {
        binding.tipsListContent.swipeRefreshLayout.setOnRefreshListener(this)
        binding.tipsListContent.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark)
        // The spinner travels from 0 to 100 pixels from the top, without scaling.
        binding.tipsListContent.swipeRefreshLayout.setProgressViewOffset(false, 0, 100)
        // Tells RecyclerView that content changes don't alter its own size, so it can skip a
        // relayout.
        binding.tipsListContent.tipsRv.setHasFixedSize(true)
        binding.tipsListContent.tipsRv.layoutManager = LinearLayoutManager(this)
        loadTips()
    }

    private fun loadTips() {
        presenter!!.getTips()
    }

    override fun showError(errorResourceId: Int) {
        SnackbarHelper.showErrorMessage(this, errorResourceId)
    }

    override fun getViewContext(): Context? {
        return this
    }

    /**
     * A swipe refresh reuses the same presenter call as the first load. The spinner is cleared
     * only when the presenter calls hideLoading.
     */
    override fun onRefresh() {
        loadTips()
    }

    override fun onTipClicked(tip: Tip, position: Int) {
        selectedTip = tip
        // Example with threshold 3: the counter starts at 3. Tap 1 matches, resets to 1 and shows
        // the interstitial. Taps 2 and 3 raise it to 2 and 3 and open the detail screen. Tap 4
        // matches again, so an interstitial appears on the first tap and every third tap after it.
        if (interstitialConst == AdsHelper.getInterstitialConst(this,Constants.TIP_DETAIL_INTERSTITIAL_CONST)) {
            interstitialConst = 1
            showInterstitial()
        } else {
            interstitialConst++
            showNextScreen()
        }
    }

    override fun showNextScreen() {
        // Opens the detail screen for the tip stored by the most recent onTipClicked.
        startActivity(TipDetailActivity.getCallingIntent(this, selectedTip))
    }

    companion object {
        fun getCallingIntent(context: Context?): Intent {
            return Intent(context, TipsListActivity::class.java)
        }
    }
}
