/*
 * Feeds upstream u into a mode-1 ForwardingObserver, so observer gets FALSE on a value and TRUE on
 * empty completion.
 */
package app.rx.operators;

import app.reactive.g_2;
import app.reactive.i_2;

public final class SubscribeOperator extends E6.a {

    public SubscribeOperator(g_2 source) {
        super(source);
    }

    @Override
    public final void c(i_2 observer) {
        u.b(new ForwardingObserver(1, observer));
    }
}
