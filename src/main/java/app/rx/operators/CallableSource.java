/*
 * Wraps a Callable as a source that runs it once per subscriber and reports the outcome: a
 * non-null result through c, null through a, and a throw through onError.
 */
package app.rx.operators;

import java.util.concurrent.Callable;

import app.reactive.g_2;
import app.reactive.i_2;

public final class CallableSource extends g_2 implements Callable {
    public final Callable callable;

    public CallableSource(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void c(i_2 observer) {
        J6.o_2 resource = z6.a.b;
        B6.a disposable = new B6.a(resource);
        // The disposable reaches the observer before the call. Disposing it there skips the call;
        // disposing it during the call drops the result or sends the error to g6.l_2.K.
        observer.b(disposable);
        if (!disposable.c()) {
            Object result;
            try {
                result = this.callable.call();
            } catch (Throwable th) {
                Z1.a.y(th);
                if (disposable.c()) {
                    g6.l_2.K(th);
                } else {
                    observer.onError(th);
                }
                return;
            }
            if (disposable.c()) {
                return;
            }
            if (result == null) {
                observer.a();
            } else {
                observer.c(result);
            }
        }
    }

    @Override
    public final Object call() throws Exception {
        return this.callable.call();
    }
}
