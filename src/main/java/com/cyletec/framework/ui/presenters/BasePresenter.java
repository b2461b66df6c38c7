/*
 * Holds at most one view. attachView stores the view and then calls onViewAttached, and after
 * detachView, getView returns null.
 */
package com.cyletec.framework.ui.presenters;

import com.cyletec.framework.ui.views.BaseView;

public abstract class BasePresenter<V extends BaseView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
        onViewAttached();
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    /**
     * Called once the view is attached.
     */
    public abstract void onViewAttached();
}
