package p8;

/** kotlinx.coroutines.Dispatchers under another name: DEFAULT = Default. */
public final class Dispatchers {
    public static final w8.CoroutineDispatcher DEFAULT = new w8.CoroutineDispatcher(kotlinx.coroutines.Dispatchers.getDefault());

    private Dispatchers() {
    }
}
