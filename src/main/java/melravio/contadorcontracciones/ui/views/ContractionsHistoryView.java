/*
 * History screen outputs: the contraction list, an empty state and a loading indicator.
 */
package melravio.contadorcontracciones.ui.views;

import melravio.contadorcontracciones.models.Contraction;

import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;

public interface ContractionsHistoryView extends BaseView {
    void showContractions(ArrayList<Contraction> contractions);

    void showEmptyView();

    void showLoading();

    void hideLoading();
}
