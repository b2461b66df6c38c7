// Stand-in for the Renderers library's RendererBuilder (only 3.3.3 is served, built on the old support
// RecyclerView): holds the prototypes and picks, per item, the one whose class getPrototypeClass names.
package com.pedrogomez.renderers;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RendererBuilder<T> {

    private final List<Renderer<T>> prototypes = new ArrayList<>();

    public void setPrototypes(Collection<? extends Renderer<T>> prototypes) {
        this.prototypes.clear();
        this.prototypes.addAll(prototypes);
    }

    protected abstract Class<?> getPrototypeClass(T content);

    int getItemViewType(T content) {
        Class<?> prototypeClass = getPrototypeClass(content);
        for (int i = 0; i < prototypes.size(); i++) {
            if (prototypes.get(i).getClass() == prototypeClass) {
                return i;
            }
        }
        throw new IllegalStateException("No prototype of class " + prototypeClass);
    }

    Renderer<T> build(int viewType, ViewGroup parent) {
        Renderer<T> renderer = prototypes.get(viewType).copy();
        renderer.create(parent);
        return renderer;
    }
}
