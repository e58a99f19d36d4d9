/*
 * Builds one page's search request for the worker's media type. p copies the task with a new
 * continuation, and i calls p and then r. r picks a type query from the media type's ordinal and
 * calls searchPhotoMovies$default. An IOException is logged under the worker's tag and yields
 * null.
 */
package app.synorio;

import app.cloud.CloudRequests;
import app.cloud.api.MediaType;
import app.log.Logger;
import contactsync.ContactSyncHelper;
import java.io.IOException;
import kotlin.NoWhenBranchMatchedException;

public final class SynoRioListSuspend extends Y7.i_2 implements e8.p_2 {
    public final int $page;
    public final SynoRioListWorker this$0;

    public SynoRioListSuspend(SynoRioListWorker synoRioListWorker, int i,
                          W7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = synoRioListWorker;
        this.$page = i;
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new SynoRioListSuspend(this.this$0, this.$page, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((SynoRioListSuspend) p((W7.d_2) obj2, (p8.B_2) obj)).r(
                T7.i_2.a);
    }

    @Override
    public final Object r(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        SynoRioListWorker synoRioListWorker = this.this$0;
        S8.Q_2 call = null;
        try {
            // Keeps the checked IOException handler legal
            if (false) {
                throw (IOException) null;
            }
            ((CloudRequests) synoRioListWorker.requests).getClass();
            String str;
            // The page number is passed through unchanged from the one given at construction.
            int i = this.$page;
            MediaType mediaType = synoRioListWorker.fileType;
            f8.g_2.e("type", mediaType);
            // Ordinal 0 sends "searchFileTypeId=0010" and ordinal 1 sends "searchFileTypeId=0011".
            // Any other ordinal throws NoWhenBranchMatchedException, which is not an IOException,
            // so it escapes the catch below.
            int ordinal = mediaType.ordinal();
            if (ordinal == 0) {
                str = "searchFileTypeId=0010";
            } else if (ordinal == 1) {
                str = "searchFileTypeId=0011";
            } else {
                throw new NoWhenBranchMatchedException();
            }
            call = CloudRequests.searchPhotoMovies$default((CloudRequests) synoRioListWorker.requests, i, str, null, 12);
        } catch (IOException e) {
            ((Logger) synoRioListWorker.logger).getClass();
            Logger.log(this.this$0.logTag, "getSynoRioList ->" + e);
        }
        // Null when the request threw an IOException, otherwise the built call.
        return call;
    }
}
