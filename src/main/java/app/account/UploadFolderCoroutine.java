/*
 * Coroutine body that uploads one local file into a server folder. It calls
 * CloudRequests.uploadFile with ApiCaller.token and wraps the outcome in a Pair: on success the
 * result is first and null second; on IOException it logs the failure under ApiClientTag.TAG and
 * returns null first and the exception second. Exceptions other than IOException propagate to the
 * caller.
 */
package app.account;

import app.api.ApiCaller;
import app.cloud.CloudRequests;
import app.logging.Logger;
import app.media.local.FileEntry;
import contactsync.ContactSyncHelper;
import java.io.IOException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * MoviePresenter からフォルダへのアップロードを行うコルーチン.
 */
public final class UploadFolderCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Pair>, Object> {
    public final MoviePresenter client;
    public final String folderId;
    public final FileEntry request;

    public UploadFolderCoroutine(final MoviePresenter client, final String folderId, final FileEntry request, final Continuation completion) {
        super(2, completion);
        this.client = client;
        this.folderId = folderId;
        this.request = request;
    }

    @Override
    public final Object invoke(final CoroutineScope p1, final Continuation<? super Pair> p2) {
        return ((UploadFolderCoroutine) p(p2, p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Continuation create(final Object value, final Continuation completion) { return p(completion, value); }

    public final Continuation p(final Continuation completion, final Object value) {
        // Copies client, folderId and request onto the new completion. The value argument is not
        // used.
        return new UploadFolderCoroutine(this.client, this.folderId, this.request, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final String id = this.folderId;
        Pair pair;
        final String str;
        String logArgString;
        // Sits outside the try, so its exceptions propagate instead of being packed into the Pair.
        ContactSyncHelper.throwIfError(result);
        try {
            // Only the folder id and the file entry go with the token. The client field is carried
            // along but not passed here.
            final Object call = CloudRequests.uploadFile(ApiCaller.token, id, this.request);
            pair = new Pair(call, null);
        } catch (IOException ex2) {
            str = ApiClientTag.TAG;
            // For folderId "abc", the message reads "uploadToServer(folderId=abc) > " followed by
            // the exception's toString, such as "java.io.IOException: ...".
            logArgString =  new StringBuilder().append("uploadToServer(folderId=").append(id).append(") > ").append(ex2).toString();

            Logger.log(str, logArgString);
            pair = new Pair(null, ex2);
        }
        // A null first component does not prove failure on its own, since uploadFile could itself
        // return null; the second component is the one to check.
        return pair;
    }
}
