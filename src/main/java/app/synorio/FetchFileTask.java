/*
 * Suspendable step that downloads one file by ID and yields the response, or null when an
 * IOException occurs. i makes a fresh copy via p and runs r. r builds the bearer header from
 * ApiCaller.token, sends downloadFile through the CloudStorageApi taken from storageApiHolder, and
 * runs that call through ApiCaller.execute with a FileCallFactory for the same ID.
 */
package app.synorio;

import java.io.IOException;

import app.auth.ApiCaller;
import app.cloud.api.CloudApi;
import app.cloud.api.CloudStorageApi;
import app.cloud.api.FileCallFactory;
import contactsync.ContactSyncHelper;

public final class FetchFileTask extends Y7.i_2 implements e8.p_2 {
    public final MovieTransferService repository;
    public final String fileId;

    public FetchFileTask(MovieTransferService repository, String fileId, W7.d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.fileId = fileId;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        p8.B_2 scope = (p8.B_2) obj;
        return ((FetchFileTask) p((W7.d_2) obj2, scope)).r(T7.i_2.a);
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new FetchFileTask(repository, fileId, continuation);
    }

    @Override
    public final Object r(Object obj) {
        S8.Q_2 a;
        ContactSyncHelper.throwIfError(obj);
        try {
            // lets the IOException catch below compile
            if (false) {
                throw (IOException) null;
            }
            String fileId = this.fileId;
            ApiCaller apiCaller = ApiCaller.INSTANCE;
            // ApiCaller.token must be non-null: String.concat throws NullPointerException on null,
            // and only IOException is caught here.
            String str = "Bearer ".concat(ApiCaller.token);
            T7.f_2 clientLazy = CloudApi.clientLazy;
            Object value = CloudApi.storageApiHolder.a();
            a = apiCaller.execute(((CloudStorageApi) value).downloadFile(str, "AccessKey=\"ACCESS_KEY_PLACEHOLDER\"", fileId, "3"), new FileCallFactory(fileId, 3));
        } catch (IOException unused) {
            // The failure is not logged, so the caller sees only null.
            a = null;
        }
        return a;
    }
}
