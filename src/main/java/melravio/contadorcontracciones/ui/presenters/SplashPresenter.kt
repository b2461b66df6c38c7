/*
 * Loads ad parameters for the splash screen and tells the view when it may continue. On success
 * the parameters are stored through AdsHelper using the view's context before admobParamsLoaded is
 * called. On error admobParamsLoaded is still called, so the splash moves on whether or not the
 * fetch worked.
 */
package melravio.contadorcontracciones.ui.presenters

import android.content.Context

import melravio.contadorcontracciones.ui.views.SplashView

import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.models.AdParams
import com.cyletec.framework.interactors.interfaces.GetAdsParamsInteractor
import com.cyletec.framework.ui.presenters.BasePresenter

class SplashPresenter(private val getAdmobParamsInteractor: GetAdsParamsInteractor) :
    BasePresenter<SplashView>() {

    //**********
    // Override
    //**********
    override fun onViewAttached() {
        // initUi is called on attach, not at construction, so the view is in place first.
        if (view != null) {
            view?.initUi()
        }
    }

    //***********************************
    // Public methods - Implementation
    //***********************************
    fun getAdmobParams() {
        getAdmobParamsInteractor.execute(object : GetAdsParamsInteractor.Callbacks {
            override fun onComplete(adParams: AdParams) {
                // The callback can arrive after the view is detached; the null check then skips
                // the save and the notification.
                if (view != null) {
                    // Throws if the view returns a null context.
                    AdsHelper.saveAdsParams(view!!.viewContext!!, adParams)
                    view!!.admobParamsLoaded()
                }
            }

            override fun onError() {
                if (view != null) {
                    view!!.admobParamsLoaded()
                }
            }
        })
    }
}
