// Stand-in for a completed Play services Task as the merged code uses it (u = the result).
package app.tasks;

import java.util.concurrent.Executor;

public class AsyncResult {
    public final Object u;
    private final Exception error;

    public AsyncResult(Object result, Exception error) {
        this.u = result;
        this.error = error;
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public Object getResult() {
        if (error != null) throw new RuntimeException(error);
        return u;
    }

    public AsyncResult onSuccessTask(Executor executor, ResultTransformer next) {
        return isSuccessful() ? next.toTask(u) : this;
    }
}
