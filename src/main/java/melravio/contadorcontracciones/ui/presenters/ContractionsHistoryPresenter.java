/*
 * Loads every stored contraction for the history screen, brackets the read with loading
 * indicators, and shows either the list or an empty state. A deletion removes one record and then
 * reloads the whole list so the screen matches storage.
 */
package melravio.contadorcontracciones.ui.presenters;

import melravio.contadorcontracciones.ddbb.ContractionDBHelper;
import melravio.contadorcontracciones.models.Contraction;
import melravio.contadorcontracciones.ui.views.ContractionsHistoryView;

import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

public class ContractionsHistoryPresenter extends BasePresenter<ContractionsHistoryView> {

    @Override
    public void onViewAttached() {
        if (getView() != null) {
            getView().initUi();
        }
    }

    /**
     * The read is synchronous, so hideLoading follows immediately. A null or empty result both
     * lead to the empty view.
     */
    public void getContractions() {

        if (getView() != null) {
            getView().showLoading();
        }

        ArrayList<Contraction> contractions = ContractionDBHelper.getContractions();

        if (getView() != null) {
            getView().hideLoading();

            if (contractions != null && contractions.size() > 0) {
                getView().showContractions(contractions);
            } else {
                getView().showEmptyView();
            }
        }
    }

    /**
     * The reload after deleting refreshes the list, or switches to the empty view when the last
     * item was removed.
     */
    public void deleteContraction(Contraction contraction) {
        ContractionDBHelper.deleteContraction(contraction);
        getContractions();
    }
}
