package app.http;

import java.util.concurrent.Executor;

/** Shim for Retrofit's {@code DefaultCallAdapterFactory.ExecutorCallbackCall}: its {@code callbackExecutor}. */
public class ExecutorCall implements ResponseCall {
    public final Executor callbackExecutor;

    public ExecutorCall(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
