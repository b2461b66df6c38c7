package com.cyletec.framework.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pedrogomez.renderers.Renderer;

/**
 * A Renderer that knows the position of its row in the list.
 */
public abstract class PositionableRenderer<T> extends Renderer<T> {

    /**
     * @return the adapter position of the row, or RecyclerView.NO_POSITION when it is not in a list
     */
    public int getPosition() {
        View rootView = getRootView();
        if (rootView != null && rootView.getParent() instanceof RecyclerView) {
            return ((RecyclerView) rootView.getParent()).getChildAdapterPosition(rootView);
        }
        return RecyclerView.NO_POSITION;
    }
}
