/*
 * Receives the result of one zipped source at a fixed index and reports it to a shared
 * ZipCoordinator. The last value to arrive triggers the zipper. Completion without a value, or an
 * error, from any inner ends the whole zip and disposes the other inners.
 */
package app.rx.operators;

import java.util.concurrent.atomic.AtomicReference;

import app.reactive.i_2;

public final class ZipInner extends AtomicReference implements i_2 {
    public final int index;
    public final ZipCoordinator parent;

    public ZipInner(ZipCoordinator zipCoordinator, int index) {
        this.parent = zipCoordinator;
        this.index = index;
    }

    @Override
    public final void a() {
        ZipCoordinator zipCoordinator = this.parent;
        if (zipCoordinator.getAndSet(0) > 0) {
            zipCoordinator.cancelFrom(this.index);
            zipCoordinator.downstream.a();
        }
    }

    @Override
    public final void b(v6.b_2 disposable) {
        y6.a.d(this, disposable);
    }

    @Override
    public final void c(Object obj) {
        ZipCoordinator zipCoordinator = this.parent;
        i_2 observer = zipCoordinator.downstream;
        int index = this.index;
        Object[] objArr = zipCoordinator.values;
        objArr[index] = obj;
        // With 3 sources the counter goes from 3 to 2, 1 and 0, and only the third value runs the
        // zipper; a value arriving after a terminal reset drives it to -1 and is ignored.
        if (zipCoordinator.decrementAndGet() == 0) {
            Object result;
            try {
                result = zipCoordinator.zipper.apply(objArr);
                z6.a.a("The zipper returned a null value", result);
            } catch (Throwable th) {
                Z1.a.y(th);
                observer.onError(th);
                return;
            }
            observer.c(result);
        }
    }

    @Override
    public final void onError(Throwable th) {
        ZipCoordinator zipCoordinator = this.parent;
        if (zipCoordinator.getAndSet(0) > 0) {
            zipCoordinator.cancelFrom(this.index);
            zipCoordinator.downstream.onError(th);
        } else {
            // A losing error cannot reach downstream, so it goes to g6.l_2.K.
            g6.l_2.K(th);
        }
    }
}
