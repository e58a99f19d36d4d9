package u8;

/** kotlinx.coroutines.internal.MainDispatcherLoader under another name: MAIN = Dispatchers.Main. */
public final class Contexts {
    public static final p8.o0_2 MAIN = n_2.a;

    private Contexts() {
    }
}
