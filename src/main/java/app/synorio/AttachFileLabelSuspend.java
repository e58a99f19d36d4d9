/*
 * Runs one getFile request for a stored file id through ApiCaller. p builds a fresh copy bound to
 * a new continuation, i calls p and then r, and r does the work.
 */
package app.synorio;

import app.api.ApiCaller;
import app.cloud.CloudRequests;
import app.cloud.api.CloudApi;
import app.cloud.api.CloudStorageApi;
import app.cloud.callback.DialogShowLambda;
import contactsync.ContactSyncHelper;

public final class AttachFileLabelSuspend extends Y7.i_2 implements e8.p_2 {
    public final com.google.android.gms.internal.measurement.D_2 $api;
    public final String $fileId;

    public AttachFileLabelSuspend(com.google.android.gms.internal.measurement.D_2 api,
                           String str, W7.d_2 continuation) {
        super(2, continuation);
        this.$api = api;
        this.$fileId = str;
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new AttachFileLabelSuspend(this.$api, this.$fileId, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((AttachFileLabelSuspend) p((W7.d_2) obj2, (p8.B_2) obj)).r(
                T7.i_2.a);
    }

    @Override
    public final Object r(Object obj) {
        // The resume value goes to throwIfError first. The request then carries the bearer token,
        // the access-key header, the file id and the fixed arguments "0" and "on". A
        // DialogShowLambda built from the same storage api and file id goes to execute along with
        // it.
        ContactSyncHelper.throwIfError(obj);
        ((CloudRequests) this.$api.v).getClass();
        String str = this.$fileId;
        f8.g_2.e("fileId", str);
        CloudStorageApi cloudStorageApi = CloudApi.storageApi();
        return ApiCaller.INSTANCE.execute(cloudStorageApi.getFile(
                "Bearer ".concat(ApiCaller.token),
                "AccessKey=\"YOUR_ACCESS_KEY\"",
                str, "0", "on"), new DialogShowLambda(cloudStorageApi, 8, str));
    }
}
