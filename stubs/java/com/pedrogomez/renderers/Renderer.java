// Stand-in for the Renderers library's Renderer (only 3.3.3 is served, built on the old support
// RecyclerView): one row's view. Each row gets a clone of a prototype, then inflate, setUpView, hookListeners.
package com.pedrogomez.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Renderer<T> implements Cloneable {

    private Context context;
    private View rootView;
    private T content;

    public Context getContext() {
        return context;
    }

    public View getRootView() {
        return rootView;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    protected abstract void setUpView(View rootView);

    protected abstract void hookListeners(View rootView);

    protected abstract View inflate(LayoutInflater inflater, ViewGroup parent);

    protected abstract void render();

    @SuppressWarnings("unchecked")
    Renderer<T> copy() {
        try {
            return (Renderer<T>) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    void create(ViewGroup parent) {
        context = parent.getContext();
        rootView = inflate(LayoutInflater.from(context), parent);
        setUpView(rootView);
        hookListeners(rootView);
    }
}
