/*
 * Tips screen outputs: the tip list and a loading indicator for the asynchronous load.
 */
package melravio.contadorcontracciones.ui.views;

import melravio.contadorcontracciones.models.Tip;

import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;

public interface TipsView extends BaseView {
    void showTips(ArrayList<Tip> tips);

    void showLoading();

    void hideLoading();
}
