/*
 * Splash screen that waits for ad parameters before letting the user in. onCreate builds a
 * SplashPresenter whose interactor runs its work on JobExecutor and hands results back through
 * UIThread, then attaches this view. initUi shows the loading layout, hides the enter button and
 * asks the presenter for the parameters; admobParamsLoaded swaps the two. The enter button opens
 * MainActivity and finishes the splash, so pressing back does not return to it.
 */
package melravio.contadorcontracciones.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import melravio.contadorcontracciones.databinding.ActivitySplashBinding
import melravio.contadorcontracciones.interactors.GetAdsParamsInteractorImpl
import melravio.contadorcontracciones.ui.presenters.SplashPresenter
import melravio.contadorcontracciones.ui.views.SplashView
import com.cyletec.framework.executors.JobExecutor
import com.cyletec.framework.executors.UIThread
import com.cyletec.framework.ui.BaseActivity
import com.cyletec.framework.utils.SnackbarHelper

class SplashActivity : BaseActivity<ActivitySplashBinding>(), SplashView {

    private var presenter: SplashPresenter? = null

    override val bindingInflater: (LayoutInflater) -> ActivitySplashBinding
        get() = ActivitySplashBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = SplashPresenter(GetAdsParamsInteractorImpl(JobExecutor.getInstance(), UIThread.getInstance()))
        // Attached after super.onCreate, when binding has already been inflated.
        presenter!!.attachView(this)
    }

    override fun onDestroy() {
        // Detaching clears the presenter's reference to this activity before it is destroyed.
        presenter?.detachView()
        super.onDestroy()
    }

    override fun initUi() {
        binding.loadingLayout.visibility = View.VISIBLE
        binding.enterBt.visibility = View.GONE
        binding.enterBt.setOnClickListener {
            startActivity(MainActivity.getCallingIntent(this))
            finish()
        }
        presenter?.getAdmobParams()
    }

    override fun admobParamsLoaded() {
        binding.loadingLayout.visibility = View.GONE
        binding.enterBt.visibility = View.VISIBLE
    }

    override fun getViewContext(): Context = this

    override fun showError(errorResourceId: Int) {
        SnackbarHelper.showErrorMessage(this, errorResourceId)
    }

    override fun getScreenName(): String = "SplashScreen"

    override fun hasBackToolbarButton(): Boolean = false
}
