package E6;

import app.reactive.g_2;

/** io.reactivex.internal.operators.maybe.AbstractMaybeWithUpstream: u = source. */
public abstract class a extends g_2 {
    public final g_2 u;

    public a(g_2 source) {
        this.u = source;
    }
}
