/*
 * Splash screen view with a single no-argument notification method.
 */
package melravio.contadorcontracciones.ui.views;

import com.cyletec.framework.ui.views.BaseView;

public interface SplashView extends BaseView {
    void admobParamsLoaded();
}
