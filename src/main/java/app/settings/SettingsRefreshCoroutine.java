/*
 * Coroutine block that sends one request built by the TaskHolder's ApiTask through the shared
 * ApiCaller and returns the reply, or null when an IOException escapes; i copies the block through
 * p and runs it at once.
 */
package app.settings;

import app.api.ApiCaller;
import app.cloud.ApiTask;
import app.cloud.body.CategoryBody;
import app.cloud.body.TaskHolder;

import java.io.IOException;

public final class SettingsRefreshCoroutine extends Y7.i_2 implements e8.p_2 {
    public final TaskHolder this$0;

    public SettingsRefreshCoroutine(TaskHolder taskHolder, W7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = taskHolder;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((SettingsRefreshCoroutine) p((W7.d_2) obj2, obj)).r(T7.i_2.a);
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new SettingsRefreshCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object r(Object obj) {
        g6.l_2.M(obj);
        try {
            // the API calls may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            // second must hold an ApiTask; the same task builds the request from ApiCaller.baseUrl
            // and goes into the CategoryBody made with 10.
            ApiTask apiTask = (ApiTask) this.this$0.second;
            String baseUrl = ApiCaller.baseUrl;
            return ApiCaller.caller.execute(apiTask.createRequest(baseUrl), new CategoryBody(10, apiTask));
        } catch (IOException unused) {
            return null;
        }
    }
}
