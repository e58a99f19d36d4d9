// Stand-in for Retrofit's ExecutorCallbackCall callback runnables: kind 11 hands the response to
// onSuccess, kind 12 the throwable to onFailure, both with the delegating call.
package app.runnables;

import app.http.Call;
import app.http.ResponseCall;
import app.http.ResponseCallback;

public final class DispatchRunnable implements Runnable {
    private final Object call;
    private final ResponseCallback callback;
    private final Object value;
    private final int kind;

    public DispatchRunnable(Object call, ResponseCallback callback, Object value, int kind) {
        this.call = call;
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        ResponseCall responseCall = call instanceof ResponseCall ? (ResponseCall) call : null;
        if (kind == 11) {
            callback.onSuccess(responseCall, (Call) value);
        } else {
            callback.onFailure(responseCall, (Throwable) value);
        }
    }
}
