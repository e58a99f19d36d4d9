package X7;

/** kotlin.coroutines.intrinsics: COROUTINE_SUSPENDED. */
public final class a {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a() {
    }
}
