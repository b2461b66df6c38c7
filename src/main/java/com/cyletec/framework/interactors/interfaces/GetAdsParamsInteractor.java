/*
 * Fetches ad parameters; the caller gets onComplete with the AdParams, or the inherited onError.
 */
package com.cyletec.framework.interactors.interfaces;

import com.cyletec.framework.ads.models.AdParams;
import com.cyletec.framework.interactors.Interactor;

public interface GetAdsParamsInteractor extends Interactor {

    void execute(Callbacks callbacks);

    interface Callbacks extends BaseCallbacks {
        void onComplete(AdParams adParams);
    }
}
