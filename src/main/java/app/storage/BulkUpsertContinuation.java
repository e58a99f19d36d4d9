/*
 * Writes a list of upload data to the realm from K_2.Y() through a single X call, wrapping the
 * list in a w_2 built with 2, after logging the list size and the current thread name. i builds a
 * fresh instance through p that carries the same list and the given completion, then runs r with
 * T7.i_2.a. An empty list returns T7.i_2.a at once, without logging or opening a realm.
 */
package app.storage;

import F0.w_2;

import io.realm.K_2;

import java.util.List;

import p8.B_2;

public final class BulkUpsertContinuation extends Y7.i_2 implements e8.p_2 {
    public final List $uploadDataList;

    public BulkUpsertContinuation(List uploadDataList, W7.d_2 completion) {
        super(2, completion);
        this.$uploadDataList = uploadDataList;
    }

    @Override
    public final Object i(Object value, Object completion) {
        B_2 scope = (B_2) value;
        return ((BulkUpsertContinuation) p((W7.d_2) completion, scope)).r(T7.i_2.a);
    }

    @Override
    public final W7.d_2 p(W7.d_2 completion, Object value) {
        return new BulkUpsertContinuation(this.$uploadDataList, completion);
    }

    @Override
    public final Object r(Object result) {
        g6.l_2.M(result);
        List list = this.$uploadDataList;
        T7.i_2 unit = T7.i_2.a;
        if (list.isEmpty()) {
            return unit;
        }
        final String str = "bulkCreateOrUpdate(uploadDataList.size=" + list.size() + ") > thread=" + Thread.currentThread().getName();
        f8.g_2.e("msg", str);

        final K_2 realm = K_2.Y();
        try {
            // b_2.c receives the realm exactly once. If X throws, it gets the error before the
            // error propagates. On success it gets null.
            realm.X(new w_2(2, list));
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                android.support.v4.media.session.b_2.c(realm, th);
            }
        }
        android.support.v4.media.session.b_2.c(realm, null);
        return unit;
    }
}
