/*
 * Unlike Android's main dispatcher, not a Delay: delays use kotlinx's default timer.
 */
package p8;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines.MainCoroutineDispatcher (Dispatchers.Main), handing every call to the real one. */
public final class o0_2 extends MainCoroutineDispatcher {
    private final MainCoroutineDispatcher real;

    public o0_2(MainCoroutineDispatcher real) {
        this.real = real;
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return real.getImmediate();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        real.dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return real.isDispatchNeeded(context);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
