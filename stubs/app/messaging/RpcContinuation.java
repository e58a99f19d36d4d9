// Stand-in for FCM's Rpc success continuation, which passes the bundle on as a task.
package app.messaging;

import app.tasks.AsyncResult;
import app.tasks.ResultTransformer;

public final class RpcContinuation implements ResultTransformer {
    public static final RpcContinuation INSTANCE = new RpcContinuation();

    @Override
    public AsyncResult toTask(Object value) {
        return new AsyncResult(value, null);
    }
}
