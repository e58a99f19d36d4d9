/*
 * Builds one page's search request for the worker's tag. p copies the task with a new
 * continuation, and i calls p and then r. r builds the request only when tagId is non-null and
 * n8.m_2.K returns false for it; otherwise it returns null.
 */
package app.synorio;

import app.cloud.CloudRequests;
import app.log.Logger;
import contactsync.ContactSyncHelper;
import java.io.IOException;

public final class TagSynoRioListSuspend extends Y7.i_2 implements e8.p_2 {
    public final int $page;
    public final TagSynoRioListWorker this$0;

    public TagSynoRioListSuspend(TagSynoRioListWorker tagSynoRioListWorker, int i,
                             W7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = tagSynoRioListWorker;
        this.$page = i;
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new TagSynoRioListSuspend(this.this$0, this.$page, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((TagSynoRioListSuspend) p((W7.d_2) obj2, (p8.B_2) obj)).r(
                T7.i_2.a);
    }

    @Override
    public final Object r(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        TagSynoRioListWorker tagSynoRioListWorker = this.this$0;
        // A null tagId, or one for which K returns true, skips the request entirely and reaches
        // the null return below.
        if (tagSynoRioListWorker.tagId != null && !n8.m_2.K(
                tagSynoRioListWorker.tagId)) {
            try {
                // Keeps the checked IOException handler legal
                if (false) {
                    throw (IOException) null;
                }
                ((CloudRequests) tagSynoRioListWorker.requests).getClass();
                String str = this.this$0.tagId;

                f8.g_2.e("tagId", str);

// Check if tagId is "0" and set empty string if true
                if (f8.g_2.a(str, "0")) {
                    str = "";
                }
                // "0" therefore produces the query "searchTagId=" with nothing after it. The
                // extension flag and the value 8 are fixed for every page.
                return CloudRequests.searchPhotoMovies$default((CloudRequests) tagSynoRioListWorker.requests, this.$page,
                        "searchTagId=" + str, "extension=synorio+pngFlg=on", 8);
            } catch (IOException e) {
                ((Logger) tagSynoRioListWorker.logger).getClass();
                // After logging, control falls through to the null return, so callers see null for
                // both a skipped request and a failed one.
                Logger.log(this.this$0.logTag, "getSynoRioList ->" + e);
            }
        }
        return null;
    }
}
