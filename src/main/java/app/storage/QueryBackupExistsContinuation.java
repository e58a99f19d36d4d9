/*
 * Reports whether the realm from K_2.Y() holds a BackupRecord whose backupType equals 0, and
 * returns the answer as a Boolean. i builds a fresh instance through p for the given completion
 * and returns whatever r produces.
 */
package app.storage;

import io.realm.K_2;
import io.realm.L_2;
import io.realm.M;
import io.realm.RealmQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.w_2;

import model.BackupRecord;

import p8.B_2;

public final class QueryBackupExistsContinuation extends Y7.i_2 implements e8.p_2 {
    public QueryBackupExistsContinuation(int arity, W7.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object i(Object value, Object completion) {
        QueryBackupExistsContinuation finalCompletion = (QueryBackupExistsContinuation) p((W7.d_2) completion, (B_2) value);
        return finalCompletion.r(T7.i_2.a);
    }

    @Override
    public final W7.d_2 p(W7.d_2 completion, Object value) {
        return new QueryBackupExistsContinuation(2, completion);
    }

    @Override
    public final Object r(Object result) {
        g6.l_2.M(result);

        final K_2 realm = K_2.Y();
        Boolean exists;
        try {
            f8.g_2.b(realm);
            RealmQuery realmQuery = realm.a0(BackupRecord.class);
            // The filter compares backupType with 0 as an INTEGER-typed value wrapped in w_2 and
            // M. It resolves the field through the key path mapping of the query's own realm.
            Integer backupType = new Integer(0);
            K_2 queryRealm = realmQuery.a;
            queryRealm.c();
            OsKeyPathMapping keyPathMapping = queryRealm.D.e;
            M filterValue = new M(new w_2(backupType, L_2.INTEGER));
            realmQuery.b.a(keyPathMapping, "backupType", filterValue);
            // exists is true when b() yields a record and false when it yields null. The record
            // itself is not returned.
            exists = (BackupRecord) realmQuery.b() != null;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // On failure, b_2.c receives the realm and the error, which is then rethrown, so
                // no Boolean comes back.
                android.support.v4.media.session.b_2.c(realm, th);
            }
        }
        android.support.v4.media.session.b_2.c(realm, null);
        return exists;
    }
}
