/*
 * Subscribes upstream u with an e_2 in mode 2 that receives this operator itself, which holds both
 * functions, first and second.
 */
package app.rx.operators;

import C6.e_2;
import app.reactive.g_2;
import app.reactive.i_2;
import app.functional.b_2;

public final class DualMapOperator extends E6.a {

    public final b_2 first;

    public final b_2 second;

    public DualMapOperator(g_2 source, b_2 first, b_2 second) {
        super(source);
        this.first = first;
        this.second = second;
    }

    @Override
    public final void c(i_2 observer) {
        u.b(new e_2(observer, this, 2));
    }
}
