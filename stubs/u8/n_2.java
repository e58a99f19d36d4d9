package u8;

/** kotlinx.coroutines.internal.MainDispatcherLoader: a = Dispatchers.Main. */
public final class n_2 {
    public static final p8.o0_2 a = new p8.o0_2(kotlinx.coroutines.Dispatchers.getMain());

    private n_2() {
    }
}
