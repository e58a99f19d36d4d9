/*
 * Emits one fixed value to each observer right after b, with no completion or error call, and
 * returns the same value from call.
 */
package app.rx.operators;

import A6.e_2;
import app.reactive.g_2;
import app.reactive.i_2;

public final class ScalarSource extends g_2 implements e_2 {
    public final Object value;

    public ScalarSource(Object obj) {
        this.value = obj;
    }

    @Override
    public final void c(i_2 observer) {
        observer.b(y6.b_2.INSTANCE);
        observer.c(this.value);
    }

    @Override
    public final Object call() {
        return this.value;
    }
}
