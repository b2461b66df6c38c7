/*
 * What every presenter's view provides: UI setup, a context, and error display.
 */
package com.cyletec.framework.ui.views;

import android.content.Context;

import androidx.annotation.StringRes;

public interface BaseView {
    void initUi();

    Context getViewContext();

    void showError(@StringRes int errorResourceId);
}
