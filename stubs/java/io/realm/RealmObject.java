// Stand-in for Realm Java's RealmObject (see Realm.java): base class of the stored models; a row read
// from a query remembers its Realm so that it can delete itself there.
package io.realm;

public abstract class RealmObject {

    transient Realm realm;

    public void deleteFromRealm() {
        realm.delete(this);
    }
}
