package io.realm;

import io.realm.internal.OsResults;

import java.util.AbstractList;

/** Stand-in for io.realm.RealmResults (Realm has no JVM build): the stored objects a query found, as found (not live). */
public class RealmResults<E> extends AbstractList<E> {
    final e_2 realm;
    final OsResults results;
    final Class<E> clazz;

    RealmResults(e_2 realm, OsResults results, Class<E> clazz) {
        this.realm = realm;
        this.results = results;
        this.clazz = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        realm.c();
        return (E) results.get(index);
    }

    @Override
    public int size() {
        return results.size();
    }

    /** Deletes every result from the realm (inside a write transaction). */
    public boolean deleteAllFromRealm() {
        realm.c();
        if (results.size() == 0) {
            return false;
        }
        results.clear();
        return true;
    }
}
