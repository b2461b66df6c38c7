// Stand-in for the Renderers library's ListAdapteeCollection (only 3.3.3 is served, built on the old
// support RecyclerView): an AdapteeCollection over a List.
package com.pedrogomez.renderers;

import java.util.List;

public class ListAdapteeCollection<T> implements AdapteeCollection<T> {

    private final List<T> list;

    public ListAdapteeCollection(List<T> list) {
        this.list = list;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public T get(int index) {
        return list.get(index);
    }
}
