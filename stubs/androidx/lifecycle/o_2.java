package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;

/** androidx.lifecycle.LifecycleCoroutineScope, handing its members to an owner's real lifecycleScope. */
public final class o_2 extends LifecycleCoroutineScope {
    private final LifecycleCoroutineScope real;

    o_2(LifecycleCoroutineScope real) {
        this.real = real;
    }

    @Override
    public Lifecycle getLifecycle$lifecycle_common() {
        return real.getLifecycle$lifecycle_common();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return real.getCoroutineContext();
    }
}
