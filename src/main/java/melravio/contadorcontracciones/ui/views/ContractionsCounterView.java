/*
 * Advice outputs for the counter screen: two levels of hospital advice, relax-at-home advice, or
 * none.
 */
package melravio.contadorcontracciones.ui.views;

import com.cyletec.framework.ui.views.BaseView;

public interface ContractionsCounterView extends BaseView {
    void showGoToHospitalMessage();

    void showGoToHospitalFastMessage();

    void showRelaxAtHomeMessage();

    void hideRecomendations();
}
