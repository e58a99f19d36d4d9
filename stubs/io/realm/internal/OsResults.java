package io.realm.internal;

import java.util.List;

/**
 * Stand-in for io.realm.internal.OsResults (Realm has no JVM build): the objects a query found,
 * taken when the results were created (not live). B = a mode constant, e = load.
 */
public class OsResults {
    public static final int B = 0;

    final OsSharedRealm sharedRealm;
    final Table table;
    final List<Object> rows;

    /** Runs the query behind queryPtr and returns a pointer to its results. */
    public static long nativeCreateResults(long sharedRealmPtr, long queryPtr) {
        TableQuery query = (TableQuery) RealmStore.byHandle(queryPtr);
        return RealmStore.hold(query.find());
    }

    public static OsResults createFromQuery(OsSharedRealm sharedRealm, TableQuery query) {
        query.e();
        return new OsResults(sharedRealm, query.u, nativeCreateResults(sharedRealm.getNativePtr(), query.v));
    }

    @SuppressWarnings("unchecked")
    public OsResults(OsSharedRealm sharedRealm, Table table, long nativePtr) {
        this.sharedRealm = sharedRealm;
        this.table = table;
        this.rows = (List<Object>) RealmStore.take(nativePtr);
    }

    public void e() {
    }

    public int size() {
        return rows.size();
    }

    public Object get(int index) {
        return rows.get(index);
    }

    /** Deletes every result from the realm. */
    public void clear() {
        sharedRealm.checkInTransaction();
        for (Object row : rows) {
            sharedRealm.store.remove(row);
        }
        rows.clear();
    }
}
