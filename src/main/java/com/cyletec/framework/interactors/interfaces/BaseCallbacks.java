/*
 * Error callback shared by interactor callback interfaces such as
 * GetAdsParamsInteractor.Callbacks.
 */
package com.cyletec.framework.interactors.interfaces;

public interface BaseCallbacks {
    void onError();
}
