/*
 * Holds the shared state for zipping n sources that each supply one value. The atomic counter
 * starts at n and counts the inners still waiting. ZipInner decrements it for each value and calls
 * zipper once it reaches 0, while any terminal event or disposal swaps it to 0 so only the first
 * of them acts.
 */
package app.rx.operators;

import java.util.concurrent.atomic.AtomicInteger;

import app.reactive.i_2;
import app.functional.c_2;

public final class ZipCoordinator extends AtomicInteger implements v6.b_2 {
    public final i_2 downstream;
    public final ZipInner[] inners;
    public final c_2 zipper;
    /**
     * Slot i holds the value from inners[i], and the array is handed to the zipper as it is.
     */
    public final Object[] values;

    public ZipCoordinator(i_2 downstream, int n, c_2 zipper) {
        super(n);
        this.downstream = downstream;
        this.zipper = zipper;
        ZipInner[] zipInners = new ZipInner[n];
        for (int i = 0; i < n; i++) {
            zipInners[i] = new ZipInner(this, i);
        }
        this.inners = zipInners;
        this.values = new Object[n];
    }

    // disposes every inner observer except the one at the given index
    public final void cancelFrom(int excluded) {
        ZipInner[] zipInners = this.inners;
        int length = zipInners.length;
        for (int i = 0; i < excluded; i++) {
            zipInners[i].getClass();
            y6.a.a(zipInners[i]);
        }
        while (true) {
            // The pre-increment skips excluded itself: length 3 with excluded 1 disposes inners 0
            // and 2.
            excluded++;
            if (excluded >= length) {
                return;
            }
            zipInners[excluded].getClass();
            y6.a.a(zipInners[excluded]);
        }
    }

    public final boolean isCancelled() {
        // Also true once every value has arrived, since the counter is then 0.
        return get() <= 0;
    }

    @Override
    public final void e() {
        if (getAndSet(0) > 0) {
            for (ZipInner zipInner : this.inners) {
                zipInner.getClass();
                y6.a.a(zipInner);
            }
        }
    }
}
