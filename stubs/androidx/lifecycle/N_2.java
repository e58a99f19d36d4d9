package androidx.lifecycle;

/** androidx.lifecycle.LifecycleOwnerKt: g = getLifecycleScope (as the files' o_2). */
public final class N_2 {
    private N_2() {
    }

    public static o_2 g(LifecycleOwner owner) {
        return new o_2(LifecycleOwnerKt.getLifecycleScope(owner));
    }
}
