/*
 * Callable that returns one of the four holder instances, chosen by the id given at construction.
 */
package app.holders;

import java.util.concurrent.Callable;

public final class SharedHolderCallable implements Callable {
    public final int $r8$classId;

    public SharedHolderCallable(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object call() {
        // Any id other than 0, 1 or 2, such as 3, gives HolderThree. The first read of a holder's
        // field builds its payload on the calling thread.
        switch ($r8$classId) {
            case 0:
                return SharedHolder.instance;
            case 1:
                return HolderOne.instance;
            case 2:
                return HolderTwo.instance;
            default:
                return HolderThree.instance;
        }
    }
}
