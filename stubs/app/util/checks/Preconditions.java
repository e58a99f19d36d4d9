package app.util.checks;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * RxJava 2's ObjectHelper.requireNonNull (message first here) and the Functions.emptyConsumer
 * constant (stringFactory).
 */
public final class Preconditions {
    public static final Consumer<Object> stringFactory = Functions.emptyConsumer();

    private Preconditions() {
    }

    public static Object requireNonNull(String message, Object value) {
        return ObjectHelper.requireNonNull(value, message);
    }
}
