package androidx.lifecycle;

/** androidx.lifecycle.LifecycleOwnerKt: g = getLifecycleScope. */
public final class N_2 {
    private N_2() {
    }

    public static LifecycleCoroutineScope g(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
