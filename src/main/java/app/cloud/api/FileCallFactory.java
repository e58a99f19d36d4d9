package app.cloud.api;

import app.api.ApiCaller;
import app.cloud.ApiTask;

/**
 * Retry factory (Function0) for a file download: runs the download of {@code fileId} in
 * {@code mode} again with the token held at that time.
 */
public final class FileCallFactory extends f8.h_2 implements e8.a {
    public final String fileId;
    public final int mode;

    public FileCallFactory(String fileId, int mode) {
        super(0);
        this.fileId = fileId;
        this.mode = mode;
    }

    @Override
    public final Object a() {
        CloudStorageApi api = (CloudStorageApi) CloudApi.storageApiHolder.a();
        return api.downloadFile("Bearer ".concat(ApiCaller.token), ApiTask.ACCESS_KEY, fileId,
                String.valueOf(mode)).g();
    }
}
