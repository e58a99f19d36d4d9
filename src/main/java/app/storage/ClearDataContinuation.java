/*
 * Runs one X call on the realm from K_2.Y() with a u_2 built from 26, and returns T7.i_2.a when X
 * completes. i builds a fresh instance through p for the given completion and calls r, but it
 * returns T7.i_2.a itself and discards r's result.
 */
package app.storage;

import io.realm.K_2;

import l5.u_2;

import p8.B_2;

public final class ClearDataContinuation extends Y7.i_2 implements e8.p_2 {
    public ClearDataContinuation(int arity, W7.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object i(Object value, Object completion) {
        ClearDataContinuation finalCompletion = (ClearDataContinuation) p((W7.d_2) completion, (B_2) value);
        T7.i_2 unit = T7.i_2.a;
        finalCompletion.r(unit);
        return unit;
    }

    @Override
    public final W7.d_2 p(W7.d_2 completion, Object value) {
        return new ClearDataContinuation(2, completion);
    }

    @Override
    public final Object r(Object result) {
        g6.l_2.M(result);

        final K_2 realm = K_2.Y();
        try {
            realm.X(new u_2(26));
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // The error is rethrown only after b_2.c has the realm and that error. The success
                // path below passes null instead.
                android.support.v4.media.session.b_2.c(realm, th);
            }
        }
        android.support.v4.media.session.b_2.c(realm, null);
        return T7.i_2.a;
    }
}
