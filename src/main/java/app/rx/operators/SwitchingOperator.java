/*
 * Subscribes upstream u with one of three wrappers around the same function, picked by mode:
 * E6.b_2 for 0, C6.e_2 with flag 1 for 1, and C6.g_2 with true for any other value.
 */
package app.rx.operators;

import C6.e_2;
import E6.b_2;
import app.reactive.g_2;
import app.reactive.i_2;
import app.functional.c_2;

public final class SwitchingOperator extends E6.a {

    public final int mode;

    public final c_2 function;

    public SwitchingOperator(g_2 source, c_2 function, int mode) {
        super(source);
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void c(i_2 observer) {
        switch (this.mode) {
            case 0:
                u.b(new b_2(observer, this.function));
                return;
            case 1:
                u.b(new e_2(observer, this.function, 1));
                return;
            default:
                u.b(new C6.g_2(observer, this.function, true));
                return;
        }
    }
}
