/*
 * Loads tips through an injected interactor and relays the asynchronous result to the view.
 * getTips shows a loading indicator and passes callbacks to the interactor. The callbacks hide the
 * indicator and then either show the tips or show a generic error. On completion, the delivered
 * list is also kept in a field.
 */
package melravio.contadorcontracciones.ui.presenters;

import melravio.contadorcontracciones.R;
import melravio.contadorcontracciones.interactors.interfaces.GetTipsInteractor;
import melravio.contadorcontracciones.models.Tip;
import melravio.contadorcontracciones.ui.views.TipsView;

import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

public class TipsPresenter extends BasePresenter<TipsView> {

    private GetTipsInteractor getTipsInteractor;
    /**
     * Holds the list from the latest successful load. It stays null until onComplete runs.
     */
    private ArrayList<Tip> tips;

    public TipsPresenter(GetTipsInteractor getTipsInteractor) {
        this.getTipsInteractor = getTipsInteractor;
    }

    @Override
    public void onViewAttached() {
        if (getView() != null) {
            getView().initUi();
        }
    }

    public void getTips() {

        if (getView() != null) {
            getView().showLoading();
        }

        // Each callback checks the view again, because it may run after the view has been
        // detached.
        GetTipsInteractor.Callbacks callbacks = new GetTipsInteractor.Callbacks() {
            @Override
            public void onComplete(ArrayList<Tip> tips) {
                TipsPresenter.this.tips = tips;
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTips(tips);
                }
            }

            @Override
            public void onError() {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(R.string.error);
                }
            }
        };

        // Loading starts only here. The indicator shown above stays visible until one of the
        // callbacks fires.
        getTipsInteractor.execute(callbacks);
    }
}
