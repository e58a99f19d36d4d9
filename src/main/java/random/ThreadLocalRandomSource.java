/*
 * Provides random numbers from the calling thread's ThreadLocalRandom, either as bounded ints or
 * as the Random instance itself.
 */
package random;

import checks.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randomness.PlatformRandom;

public final class ThreadLocalRandomSource extends PlatformRandom {
    @Override
    public final int nextInt(int bound) {
        // Returns a value from 0 to bound minus 1. ThreadLocalRandom throws
        // IllegalArgumentException when bound is 0 or negative.
        return ThreadLocalRandom.current().nextInt(0, bound);
    }

    @Override
    public final Random getRandom() {
        // The instance belongs to the calling thread, so it should be used only on the thread that
        // called this method.
        ThreadLocalRandom Current = ThreadLocalRandom.current();
        Intrinsics.checkExpressionValueNotNull("current(...)", Current);
        return Current;
    }
}
