// Stand-in for Realm Java's RealmQuery (see Realm.java): the rows of one model class, filtered by equalTo.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> type;
    private final List<Predicate<E>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        conditions.add(row -> Objects.equals(Realm.fieldValue(row, field), value));
        return this;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (E row : realm.rows(type)) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                results.add(row);
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.first();
    }

    /** The largest value of that numeric field, or null when there are no rows. */
    public Number max(String field) {
        Number max = null;
        for (E row : findAll()) {
            Number value = (Number) Realm.fieldValue(row, field);
            if (max == null || value.doubleValue() > max.doubleValue()) {
                max = value;
            }
        }
        return max;
    }
}
