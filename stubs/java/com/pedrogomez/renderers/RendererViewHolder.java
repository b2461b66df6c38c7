// Stand-in for the Renderers library's RendererViewHolder (only 3.3.3 is served, built on the old
// support RecyclerView): an androidx ViewHolder for a Renderer's root view.
package com.pedrogomez.renderers;

import androidx.recyclerview.widget.RecyclerView;

public class RendererViewHolder extends RecyclerView.ViewHolder {

    private final Renderer<?> renderer;

    public RendererViewHolder(Renderer<?> renderer) {
        super(renderer.getRootView());
        this.renderer = renderer;
    }

    public Renderer<?> getRenderer() {
        return renderer;
    }
}
