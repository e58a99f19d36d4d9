/*
 * Loads the BackupRecords whose userId equals UserSession.userId, passes each one through realm.U,
 * and returns a list that keeps only the first record seen for each key. The query becomes native
 * OsResults over the realm's OsSharedRealm. Those results are wrapped in o0_2 and walked with an
 * F_2 iterator. i builds a fresh instance through p for the given completion and returns r's
 * result.
 */
package app.storage;

import io.realm.F_2;
import io.realm.K_2;
import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.TableQuery;
import io.realm.o0_2;

import java.util.ArrayList;
import java.util.HashSet;

import model.BackupRecord;

import p8.B_2;

import session.UserSession;

public final class QueryUserItemsContinuation extends Y7.i_2 implements e8.p_2 {
    public QueryUserItemsContinuation(int arity, W7.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object i(Object value, Object completion) {
        QueryUserItemsContinuation finalCompletion = (QueryUserItemsContinuation) p((W7.d_2) completion, (B_2) value);
        return finalCompletion.r(T7.i_2.a);
    }

    @Override
    public final W7.d_2 p(W7.d_2 completion, Object value) {
        return new QueryUserItemsContinuation(2, completion);
    }

    @Override
    public final Object r(Object result) {
        g6.l_2.M(result);

        final K_2 realm = K_2.Y();
        ArrayList list;
        try {
            f8.g_2.b(realm);
            RealmQuery realmQuery = realm.a0(BackupRecord.class);
            // UserSession.userId is read when r runs, so the filter uses whichever id is current
            // at that moment.
            realmQuery.a("userId", UserSession.userId);
            io.realm.e_2 baseRealm = realmQuery.a;
            baseRealm.c();
            baseRealm.a();
            OsSharedRealm sharedRealm = baseRealm.y;
            TableQuery tableQuery = realmQuery.b;
            int mode = OsResults.B;
            tableQuery.e();
            // e() is called on the table query before its native pointer v is used to create the
            // native results.
            long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.v);
            OsResults osResults = new OsResults(sharedRealm, tableQuery.u, nativeResults);
            o0_2 realmResults = new o0_2(baseRealm, osResults, realmQuery.c, false);
            realmResults.u.c();
            realmResults.v.e();
            // copy every managed result out of the realm
            ArrayList copies = new ArrayList<>(U7.i_2.u(realmResults));
            io.realm.internal.q_2 iterator = new F_2(realmResults);
            while (iterator.hasNext()) {
                copies.add((BackupRecord) realm.U((BackupRecord) iterator.next()));
            }
            // keep only the first record for each key
            HashSet uniqueKeys = new HashSet<>();
            list = new ArrayList<>();
            for (Object element : copies) {
                // HashSet.add returns false for a key already seen, so later records with a
                // repeated key are dropped. For keys a, b, a, the list holds the first a and then
                // b, in the order copies was filled.
                if (uniqueKeys.add(((BackupRecord) element).getKey())) {
                    list.add(element);
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                android.support.v4.media.session.b_2.c(realm, th);
            }
        }
        android.support.v4.media.session.b_2.c(realm, null);
        return list;
    }
}
