// Stand-in for the Renderers library's RVRendererAdapter (only 3.3.3 is served, built on the old
// support RecyclerView): an androidx RecyclerView adapter whose rows are Renderers.
package com.pedrogomez.renderers;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RVRendererAdapter<T> extends RecyclerView.Adapter<RendererViewHolder> {

    private final RendererBuilder<T> rendererBuilder;
    private final AdapteeCollection<T> collection;

    public RVRendererAdapter(RendererBuilder<T> rendererBuilder, AdapteeCollection<T> collection) {
        this.rendererBuilder = rendererBuilder;
        this.collection = collection;
    }

    @Override
    public int getItemCount() {
        return collection.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rendererBuilder.getItemViewType(collection.get(position));
    }

    @Override
    public RendererViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RendererViewHolder(rendererBuilder.build(viewType, parent));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RendererViewHolder holder, int position) {
        Renderer<T> renderer = (Renderer<T>) holder.getRenderer();
        renderer.setContent(collection.get(position));
        renderer.render();
    }
}
