/*
 * Fetches the BackupRecord that comes first when the realm from K_2.Y() is ordered by backupDate
 * with sort code 2. It returns that record passed through realm.U, or null when there is none. i
 * builds a fresh instance through p for the given completion and returns r's result.
 */
package app.storage;

import io.realm.K_2;
import io.realm.RealmQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;

import model.BackupRecord;

import p8.B_2;

public final class QueryLatestBackupContinuation extends Y7.i_2 implements e8.p_2 {
    public QueryLatestBackupContinuation(int arity, W7.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object i(Object value, Object completion) {
        QueryLatestBackupContinuation finalCompletion = (QueryLatestBackupContinuation) p((W7.d_2) completion, (B_2) value);
        return finalCompletion.r(T7.i_2.a);
    }

    @Override
    public final W7.d_2 p(W7.d_2 completion, Object value) {
        return new QueryLatestBackupContinuation(2, completion);
    }

    @Override
    public final Object r(Object result) {
        g6.l_2.M(result);

        final K_2 realm = K_2.Y();
        BackupRecord obj;
        try {
            f8.g_2.b(realm);
            RealmQuery realmQuery = realm.a0(BackupRecord.class);
            K_2 queryRealm = realmQuery.a;
            queryRealm.c();
            // fieldNames and sortOrders are parallel arrays: entry 0 pairs backupDate with order
            // code 2. d applies them to the query through the key path mapping.
            String[] fieldNames = {"backupDate"};
            int[] sortOrders = {2};
            queryRealm.c();
            OsKeyPathMapping keyPathMapping = queryRealm.D.e;
            realmQuery.b.d(keyPathMapping, fieldNames, sortOrders);
            BackupRecord first = (BackupRecord) realmQuery.b();
            // A null from b() short-circuits to null without calling U. Any other record goes
            // through realm.U before it is returned.
            obj = first == null ? null : (BackupRecord) realm.U(first);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                android.support.v4.media.session.b_2.c(realm, th);
            }
        }
        // This runs only after the try block completes, so obj has always been assigned when it is
        // returned.
        android.support.v4.media.session.b_2.c(realm, null);
        return obj;
    }
}
