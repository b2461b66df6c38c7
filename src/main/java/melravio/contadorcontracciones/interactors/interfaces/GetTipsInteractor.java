/*
 * Contract for fetching tips asynchronously, with the result delivered as a list through
 * onComplete on the callbacks.
 */
package melravio.contadorcontracciones.interactors.interfaces;

import melravio.contadorcontracciones.models.Tip;

import com.cyletec.framework.interactors.Interactor;
import com.cyletec.framework.interactors.interfaces.BaseCallbacks;

import java.util.ArrayList;

public interface GetTipsInteractor extends Interactor {

    void execute(Callbacks callbacks);

    interface Callbacks extends BaseCallbacks {
        void onComplete(ArrayList<Tip> tips);
    }
}
