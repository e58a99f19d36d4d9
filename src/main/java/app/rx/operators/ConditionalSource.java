/*
 * Subscribes an observer by one of two strategies, picked by mode. Mode 0 treats source as an o_2
 * and function as a d_2, wrapping the observer in f_2. Any other mode treats source as an array of
 * g_2 and function as a combiner c_2, and zips their values through a ZipCoordinator.
 */
package app.rx.operators;

import C6.e_2;
import E6.f_2;
import app.reactive.g_2;
import app.reactive.i_2;
import app.reactive.o_2;
import app.functional.c_2;
import app.functional.d_2;

public final class ConditionalSource extends g_2 {

    public final int mode;

    public final Object source;

    public final Object function;

    public ConditionalSource(Object source, int mode, Object function) {
        this.source = source;
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void c(i_2 observer) {
        switch (this.mode) {
            case 0:
                f_2 singleObserver = new f_2(observer, (d_2) this.function, 1);
                ((o_2) this.source).a(singleObserver);
                return;
            default:
                g_2[] sources = (g_2[]) this.source;
                int length = sources.length;
                // A single source skips the coordinator and goes through e_2 with an M5.c_2 built
                // from this instance.
                if (length == 1) {
                    sources[0].b(new e_2(observer, new M5.c_2(11, this), 1));
                    return;
                }
                ZipCoordinator zipCoordinator = new ZipCoordinator(observer, length, (c_2) this.function);
                // The coordinator reaches the observer before any inner subscribes, so the
                // observer can cancel and stop the loop early.
                observer.b(zipCoordinator);
                for (int i = 0; i < length && !zipCoordinator.isCancelled(); i++) {
                    g_2 current = sources[i];
                    if (current == null) {
                        NullPointerException nullPointerException = new NullPointerException("One of the sources is null");
                        // Only the first terminal event wins the counter; if another already won
                        // it, the null error goes to g6.l_2.K instead.
                        if (zipCoordinator.getAndSet(0) > 0) {
                            zipCoordinator.cancelFrom(i);
                            zipCoordinator.downstream.onError(nullPointerException);
                            return;
                        } else {
                            g6.l_2.K(nullPointerException);
                            return;
                        }
                    }
                    current.b(zipCoordinator.inners[i]);
                }
                return;
        }
    }
}
