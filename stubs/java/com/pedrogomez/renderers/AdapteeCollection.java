// Stand-in for the Renderers library's AdapteeCollection (only 3.3.3 is served, built on the old
// support RecyclerView): the items an adapter shows.
package com.pedrogomez.renderers;

public interface AdapteeCollection<T> {

    int size();

    T get(int index);
}
