package S8;

import java.util.concurrent.Executor;

/** Shim for retrofit2's Android main-thread callback executor. */
public final class a implements Executor {
    @Override
    public void execute(Runnable command) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(command);
    }
}
