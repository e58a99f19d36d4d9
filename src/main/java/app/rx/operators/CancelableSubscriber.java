/*
 * Relays a source's callbacks to the subscriber u held by the base class c_2, passing completion
 * and errors on unchanged.
 */
package app.rx.operators;

import L6.c_2;
import app.reactive.f_2;
import app.reactive.i_2;

public final class CancelableSubscriber extends c_2 implements i_2 {

    public v6.b_2 upstream;

    public CancelableSubscriber(f_2 subscriber) {
        super(subscriber);
    }

    /**
     * Cancel stores state 4, clears v and disposes the upstream, which b must have set first.
     */
    @Override
    public final void cancel() {
        set(4);
        this.v = null;
        this.upstream.e();
    }

    @Override
    public final void a() {
        u.a();
    }

    @Override
    public final void onError(Throwable th) {
        u.onError(th);
    }

    @Override
    public final void b(v6.b_2 disposable) {
        v6.b_2 current = this.upstream;
        if (y6.a.f(current, disposable)) {
            this.upstream = disposable;
            u.g(this);
        }
    }
}
