/*
 * Summary screen outputs: deletion confirmation, empty or filled summary, and the three advice
 * messages also used by the counter.
 */
package melravio.contadorcontracciones.ui.views;

import melravio.contadorcontracciones.models.ContractionsSummary;

import com.cyletec.framework.ui.views.BaseView;

public interface SummaryView extends BaseView {

    void showDeletedMessageAndClose();

    void showEmptySummary();

    void showSummary(ContractionsSummary contractionsSummary);

    void showRelaxAtHomeMessage();

    void showGoToHospitalMessage();

    void showGoToHospitalFastMessage();
}
