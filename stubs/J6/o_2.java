package J6;

import io.reactivex.internal.functions.Functions;

/** One of RxJava 2's Functions singletons merged by R8 (kind 3 = Functions.EMPTY_RUNNABLE). */
public final class o_2 implements Runnable {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Functions.EMPTY_RUNNABLE.run();
    }
}
