package A0;

import android.os.Handler;
import android.os.Looper;

/**
 * Shim: androidx.media3.common.util.HandlerWrapper (its SystemHandlerWrapper), over a real android.os.Handler:
 * a = the handler, c = post, d = sendEmptyMessage.
 */
public final class C_2 {
    public final Handler a;

    public C_2(Looper looper) {
        this.a = new Handler(looper);
    }

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }

    public boolean d(int what) {
        return a.sendEmptyMessage(what);
    }
}
