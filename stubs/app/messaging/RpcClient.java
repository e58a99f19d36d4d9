// Stand-in for FCM's Rpc client: no Play services here, so a request completes with an empty bundle.
package app.messaging;

import android.os.Bundle;

import app.tasks.AsyncResult;

public class RpcClient {
    public AsyncResult sendRequest(Bundle request) {
        return new AsyncResult(new Bundle(), null);
    }
}
