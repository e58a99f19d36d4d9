/*
 * Suspendable step that asks the thumbnail API about one SynoRioFile and stores the X-Result-code
 * response header on it as its thumbnail state. i copies the job via p, runs r and returns
 * T7.i_2.a whatever r gives back. r also always yields T7.i_2.a.
 */
package app.synorio;

import java.io.IOException;

import app.auth.ApiCaller;
import app.cloud.api.CloudApi;
import app.log.AppLogger;
import contactsync.ContactSyncHelper;
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile;

public final class UpdateThumbnailStateJob extends Y7.i_2 implements e8.p_2 {
    public final SynoRioFile file;
    public final SynoRioModel holder;

    public UpdateThumbnailStateJob(SynoRioModel holder, SynoRioFile file, W7.d_2 continuation) {
        super(2, continuation);
        this.holder = holder;
        this.file = file;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        p8.B_2 scope = (p8.B_2) obj;
        UpdateThumbnailStateJob job = (UpdateThumbnailStateJob) p((W7.d_2) obj2, scope);
        T7.i_2 unit = T7.i_2.a;
        job.r(unit);
        return unit;
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new UpdateThumbnailStateJob(holder, file, continuation);
    }

    @Override
    public final Object r(Object owner) {
        SynoRioFile file = this.file;
        SynoRioModel holder = this.holder;
        ContactSyncHelper.throwIfError(owner);
        try {
            // lets the IOException catch below compile
            if (false) {
                throw (IOException) null;
            }
            String fileId = file.getFileId();
            String bearer = "Bearer ".concat(ApiCaller.token);
            T7.f_2 clientLazy = CloudApi.clientLazy;
            S8.Q_2 response = CloudApi.thumbnailApi()
                    .checkThumbnail(fileId, bearer, "AccessKey=\"ACCESS_KEY_PLACEHOLDER\"", "1").g();
            A8.s_2 headers;
            String g2;
            // A null response or a null header set leaves g2 null, and that null still overwrites
            // the file's state.
            if (response != null && (headers = response.a.z) != null) {
                g2 = headers.g("X-Result-code");
            } else {
                g2 = null;
            }
            // This sits inside the try, after the call, so an IOException leaves the previous
            // state untouched.
            file.setThumbnailState(g2);
        } catch (IOException e) {
            // holder.tag must be a String, or the cast fails inside the catch.
            AppLogger.log((String) holder.tag, "updateSynoRioThumbnailStateJob ->" + e);
        }
        return T7.i_2.a;
    }
}
