/*
 * Shows the saved contraction history in a list, with pull-to-refresh and a long-press delete
 * action. The activity is the presenter's view: it creates the presenter and attaches itself in
 * onCreate, and detaches it in onDestroy. initUi sets up the refresh layout and list, then asks
 * the presenter for the first load. The presenter answers through showLoading, hideLoading,
 * showContractions, showEmptyView and showError. A swipe reloads through the same presenter call,
 * and a long press opens a contextual bar whose delete item passes the chosen contraction to the
 * presenter.
 */
package melravio.contadorcontracciones.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import melravio.contadorcontracciones.Constants
import melravio.contadorcontracciones.R
import melravio.contadorcontracciones.databinding.ActivityContractionsHistoryBinding
import melravio.contadorcontracciones.models.Contraction
import melravio.contadorcontracciones.models.ContractionCollection
import melravio.contadorcontracciones.ui.presenters.ContractionsHistoryPresenter
import melravio.contadorcontracciones.ui.renderers.contractions.ContractionRenderer
import melravio.contadorcontracciones.ui.renderers.contractions.ContractionRendererBuilder
import melravio.contadorcontracciones.ui.views.ContractionsHistoryView
import com.pedrogomez.renderers.RVRendererAdapter
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ui.BannerActivity
import com.cyletec.framework.utils.SnackbarHelper

/**
 * The activity is its own presenter view, refresh listener and renderer click callback, so every
 * event funnels through this one object.
 */
class ContractionsHistoryActivity : BannerActivity<ActivityContractionsHistoryBinding>(), ContractionsHistoryView,
    SwipeRefreshLayout.OnRefreshListener, ContractionRenderer.OnContractionClicked {

    companion object {
        @JvmStatic
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, ContractionsHistoryActivity::class.java)
        }
    }

    /**
     * Replaced, not updated, on every showContractions call.
     */
    private var adapter: RVRendererAdapter<Contraction>? = null

    override val bindingInflater: (LayoutInflater) -> ActivityContractionsHistoryBinding
        get() = ActivityContractionsHistoryBinding::inflate

    /**
     * Created in onCreate. Every later use asserts non-null with !!, so these calls rely on
     * running between onCreate and onDestroy.
     */
    private var presenter: ContractionsHistoryPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.history)
        presenter = ContractionsHistoryPresenter()
        // The presenter is attached right after creation, so it can call back into this view.
        presenter!!.attachView(this)
    }

    override fun onDestroy() {
        // Detaching comes before super.onDestroy, so the presenter drops this activity before it
        // is torn down.
        presenter!!.detachView()
        super.onDestroy()
    }

    override fun showLoading() {
        binding.contractionsHistoryContent.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        binding.contractionsHistoryContent.swipeRefreshLayout.isRefreshing = false
    }

    fun intervalTitleTextViewClicked() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.interval)
        builder.setMessage(R.string.interval_explanation)
        builder.setPositiveButton(R.string.ok, null)
        builder.show()
    }

    override fun showContractions(contractions: ArrayList<Contraction>) {
        binding.contractionsHistoryContent.contractionsRv.visibility = VISIBLE
        binding.contractionsHistoryContent.emptyText.visibility = GONE
        // The ad placeholder appears only for more than two items: 3 contractions show it, 2 hide
        // it.
        if (contractions.size > 2) {
            binding.contractionsHistoryContent.adPlaceholder.visibility = VISIBLE
        } else {
            binding.contractionsHistoryContent.adPlaceholder.visibility = GONE
        }

        // The activity fills both arguments, being both a Context and a
        // ContractionRenderer.OnContractionClicked.
        val builder = ContractionRendererBuilder(this, this)
        // Each load wraps the new list in a fresh adapter, so the rows are replaced wholesale
        // rather than diffed.
        adapter = RVRendererAdapter(builder, ContractionCollection(contractions))
        binding.contractionsHistoryContent.contractionsRv.adapter = adapter
    }

    override fun showEmptyView() {
        binding.contractionsHistoryContent.emptyText.visibility = VISIBLE
        // INVISIBLE keeps the list's layout space, while the ad placeholder uses GONE and frees
        // its space.
        binding.contractionsHistoryContent.contractionsRv.visibility = INVISIBLE
        binding.contractionsHistoryContent.emptyText.setText(R.string.no_contractions_to_show)
        binding.contractionsHistoryContent.adPlaceholder.visibility = GONE
    }

    override fun initUi() {
        binding.contractionsHistoryContent.swipeRefreshLayout.setOnRefreshListener(this)
        binding.contractionsHistoryContent.swipeRefreshLayout
            .setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark)
        // The refresh spinner starts at offset 0 and ends 100 px down.
        binding.contractionsHistoryContent.swipeRefreshLayout.setProgressViewOffset(false, 0, 100)
        binding.contractionsHistoryContent.contractionsRv.setHasFixedSize(true)
        binding.contractionsHistoryContent.contractionsRv.layoutManager = LinearLayoutManager(this)

        // The first load is requested only after the listener and layout manager are set, so the
        // results land in a configured list.
        presenter!!.getContractions()
        binding.contractionsHistoryContent.intervalTitleTextView.setOnClickListener {
            intervalTitleTextViewClicked()
        }
    }

    override fun showError(errorResourceId: Int) {
        SnackbarHelper.showErrorMessage(this, errorResourceId)
    }

    override fun getViewContext(): Context {
        return this
    }

    /**
     * A pull-to-refresh repeats the initial load request.
     */
    override fun onRefresh() {
        presenter!!.getContractions()
    }

    /**
     * Short taps are ignored; only a long press has an action.
     */
    override fun onContractionClicked(contraction: Contraction, position: Int) {}

    override fun onContractionLongClicked(contraction: Contraction, position: Int) {
        // Each long press builds a new callback that captures the pressed contraction.
        startSupportActionMode(ContractionToolbarCallBack(contraction))
    }

    /**
     * Declared inner so it can reach the activity's presenter.
     */
    private inner class ContractionToolbarCallBack(private val contraction: Contraction) : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            val inflater = mode.menuInflater
            inflater.inflate(R.menu.contextual_menu_contraction, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Here you can perform updates to the CAB due to an invalidate() request
            mode.setTitle(R.string.delete)
            // The title is set on each prepare, but false reports that the menu itself did not
            // change.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_delete -> {
                    // The bar is closed first, then the deletion is delegated to the presenter.
                    mode.finish() // Action picked, so close the CAB
                    presenter!!.deleteContraction(contraction)
                    return false
                }
                else -> return false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode) {
        }
    }

    override fun getBannerUnitId(): Array<String> {
        return AdsHelper.getAdUnitId(this, Constants.CONTRACTIONS_HISTORY_BANNER_ID, false)
    }

    override fun getChildDirectedBanner(): Boolean {
        return AdsHelper.isChildDirected(this)
    }

    override fun getScreenName(): String {
        return "ConstractionsHistory"
    }

    override fun hasBackToolbarButton(): Boolean {
        return true
    }
}
