// Stand-in for Realm Java's RealmResults (see Realm.java): a query's rows, sortable by a field.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String field, Sort order) {
        Comparator<E> ascending = (a, b) ->
                ((Comparable) Realm.fieldValue(a, field)).compareTo(Realm.fieldValue(b, field));
        RealmResults<E> sorted = new RealmResults<>();
        sorted.addAll(this);
        sorted.sort(order == Sort.ASCENDING ? ascending : ascending.reversed());
        return sorted;
    }

    public E first() {
        return get(0);
    }
}
