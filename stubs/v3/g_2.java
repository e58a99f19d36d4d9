// Stand-in for com.google.android.gms.tasks.TaskCompletionSource under its short name (v3.g_2):
// d(result) = trySetResult(result).
package v3;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class g_2 extends TaskCompletionSource<Object> {
    public g_2() {
    }

    public boolean d(Object result) {
        return trySetResult(result);
    }
}
