/*
 * Coroutine block that requests a folder listing from CloudRequests with the same fixed arguments
 * on every run and returns it, or null when an IOException escapes.
 */
package app.settings;

import app.cloud.CloudRequests;
import app.cloud.body.TaskHolder;

import java.io.IOException;

public final class ServiceStatusCoroutine extends Y7.i_2 implements e8.p_2 {
    public final TaskHolder this$0;

    public ServiceStatusCoroutine(TaskHolder taskHolder, W7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = taskHolder;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Builds a fresh copy through p for the given continuation and runs its body at once, so
        // every call starts from a new instance.
        return ((ServiceStatusCoroutine) p((W7.d_2) obj2, obj)).r(T7.i_2.a);
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new ServiceStatusCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object r(Object obj) {
        g6.l_2.M(obj);
        try {
            // the API call may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            return CloudRequests.listFilesInFolder(1, "", "", String.valueOf(1));
        } catch (IOException unused) {
            return null;
        }
    }
}
