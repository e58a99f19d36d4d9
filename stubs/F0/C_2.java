package F0;

import com.google.common.base.Supplier;

/** Shim: ExoPlayerImplInternal's release condition (() -> released) for waitUninterruptibly. */
public final class C_2 implements Supplier<Boolean> {
    public final I_2 internal;

    public C_2(I_2 internal) {
        this.internal = internal;
    }

    @Override
    public Boolean get() {
        return internal.S;
    }
}
