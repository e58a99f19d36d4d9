/*
 * Sends one request for a BackupPresenter. It builds a request for ApiCaller.url with the
 * presenter's ApiTask, executes it through ApiCaller.INSTANCE with a CategoryBody, and returns the
 * response. i makes a fresh task through p, bound to the same presenter, and runs it with unit.
 */
package backup2;

import java.io.IOException;

import app.cloud.ApiTask;
import app.cloud.body.CategoryBody;
import backup.BackupPresenter;
import network.ApiCaller;

public final class UploadTask extends Y7.i_2 implements e8.p_2 {
    public final BackupPresenter client;

    public UploadTask(BackupPresenter backupPresenter, W7.d_2 continuation) {
        super(2, continuation);
        this.client = backupPresenter;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        UploadTask task = (UploadTask) p((W7.d_2) obj2, (p8.B_2) obj);
        return task.r(T7.i_2.a);
    }

    @Override
    public final Object r(Object obj) {
        g6.l_2.M(obj);
        S8.Q_2 response = null;
        try {
            // Keeps the IOException handler reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            // If apiTask is null, the getClass call below throws before any request is built.
            ApiTask apiTask = (ApiTask) this.client.apiTask;
            String url = ApiCaller.url;
            apiTask.getClass();
            S8.e_2 request = ApiTask.createRequest(url);
            // When an IOException is caught, response is still null, so r returns null.
            response = ApiCaller.INSTANCE.execute(request, new CategoryBody(10, apiTask));
        } catch (IOException unused) {
        }
        return response;
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new UploadTask(this.client, continuation);
    }
}
