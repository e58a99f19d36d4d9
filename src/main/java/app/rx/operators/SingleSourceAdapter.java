/*
 * Adapts a g_2 source to a p_2 observer through ForwardingObserver mode 2, which sends FALSE on a
 * value and TRUE on empty completion.
 */
package app.rx.operators;

import app.reactive.g_2;
import app.reactive.o_2;
import app.reactive.p_2;

public final class SingleSourceAdapter extends o_2 {
    public final g_2 source;

    public SingleSourceAdapter(g_2 source) {
        this.source = source;
    }

    @Override
    public final void b(p_2 singleObserver) {
        this.source.b(new ForwardingObserver(2, singleObserver));
    }
}
