/*
 * A stateless singleton d_2: e always returns the shared j.u, and f discards whatever result it
 * receives.
 */
package app.coroutine;

import W7.d_2;
import W7.i_2;
import W7.j;

public final class EmptyContinuation implements d_2 {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public i_2 e() {
        return j.u;
    }

    @Override
    public void f(Object result) {}
}
