/*
 * Sends one editFile request that sets a file's tag ids. p copies the task for a new continuation,
 * i runs p and then r.
 */
package app.synorio;

import app.api.ApiCaller;
import app.cloud.api.CloudApi;
import app.cloud.api.CloudStorageApi;
import app.tags.TagIdsCallback;
import contactsync.ContactSyncHelper;
import java.util.List;

public final class TagIdsLabelSuspend extends Y7.i_2 implements e8.p_2 {
    public final String $fileId;
    public final List $tagList;
    public final CloudFileRepository this$0;

    public TagIdsLabelSuspend(
            CloudFileRepository cloudFileRepository,
            String str,
            List list,
            W7.d_2 continuation
    ) {
        super(2, continuation);
        this.this$0 = cloudFileRepository;
        this.$fileId = str;
        this.$tagList = list;
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new TagIdsLabelSuspend(this.this$0, this.$fileId, this.$tagList, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((TagIdsLabelSuspend) p((W7.d_2) obj2, (p8.B_2) obj)).r(T7.i_2.a);
    }

    @Override
    public final Object r(Object object) {
        ContactSyncHelper.throwIfError(object);
        this.this$0.restStorageApi.getClass();
        String str = this.$fileId;
        f8.g_2.e("fileId", str);
        List list = this.$tagList;
        f8.g_2.e("tagIds", list);
        CloudStorageApi cloudStorageApi = CloudApi.storageApi();
        // An empty list sends the literal "%00". Otherwise the list is passed with "," to
        // U7.g_2.E, and that result is sent.
        String tagIds = list.isEmpty()
                ? "%00"
                : U7.g_2.E((Iterable) list, ",", null, null, null, 62);
        // The request carries the bearer token, the access-key header, the tag string, the file id
        // and "1". TagIdsCallback gets the same tag string and file id, so both stay in agreement.
        return ApiCaller.INSTANCE.execute(
                cloudStorageApi.editFile(
                        "Bearer ".concat(ApiCaller.token),
                        "AccessKey=\"YOUR_ACCESS_KEY\"",
                        tagIds,
                        str, "1"), new TagIdsCallback(cloudStorageApi, tagIds, str, 2));
    }
}
