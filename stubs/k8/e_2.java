package k8;

import kotlin.collections.IntIterator;

/** kotlin.ranges.IntProgressionIterator: field w = hasNext, a = nextInt (both from the real iterator). */
public final class e_2 extends IntIterator {
    private final IntIterator real;
    /**
     * This flag is public and writable, unlike the private hasNext flag in Kotlin's iterator, and
     * writing it never moves the wrapped iterator.
     */
    public boolean w;

    public e_2(IntIterator real) {
        this.real = real;
        this.w = real.hasNext();
    }

    public int a() {
        int value = real.nextInt();
        w = real.hasNext();
        return value;
    }

    @Override
    public int nextInt() {
        return a();
    }

    @Override
    public boolean hasNext() {
        return w;
    }
}
