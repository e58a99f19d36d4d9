package app.coroutine;

/** kotlinx.coroutines.flow.internal.NullSurrogateKt: a = NULL (the "no value yet" symbol). */
public final class c_2 {
    public static final Object a = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    private c_2() {
    }
}
