/*
 * Moves delivery of a single result onto a scheduler. a, c and onError record the outcome and
 * schedule this as a Runnable through scheduler.b, storing the returned handle with y6.a.c. run
 * then delivers one signal: an error takes priority over a value, and a value over completion.
 */
package app.rx.operators;

import java.util.concurrent.atomic.AtomicReference;

import app.reactive.i_2;
import app.reactive.n_2;

public final class ObserveOnObserver extends AtomicReference implements i_2, v6.b_2, Runnable {
    public final i_2 downstream;
    public Throwable error;
    public final n_2 scheduler;
    public Object value;

    public ObserveOnObserver(i_2 downstream, n_2 scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public final void a() {
        y6.a.c(this, this.scheduler.b(this));
    }

    @Override
    public final void b(v6.b_2 disposable) {
        if (y6.a.d(this, disposable)) {
            this.downstream.b(this);
        }
    }

    @Override
    public final void c(Object obj) {
        this.value = obj;
        y6.a.c(this, this.scheduler.b(this));
    }

    @Override
    public final void e() {
        y6.a.a(this);
    }

    @Override
    public final void onError(Throwable th) {
        this.error = th;
        y6.a.c(this, this.scheduler.b(this));
    }

    @Override
    public final void run() {
        Throwable th = this.error;
        i_2 observer = this.downstream;
        if (th != null) {
            this.error = null;
            observer.onError(th);
            return;
        }
        Object obj = this.value;
        // A null value reads as completion, so null cannot be delivered through c.
        if (obj != null) {
            this.value = null;
            observer.c(obj);
        } else {
            observer.a();
        }
    }
}
