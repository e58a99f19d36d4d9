package p8;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines.Dispatchers: a = Default, b = IO. */
public final class L_2 {
    public static final w8.e_2 a = new w8.e_2(Dispatchers.getDefault());
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private L_2() {
    }
}
