/*
 * Coroutine body that asks the cloud service whether a file with a given hash and size already
 * exists. It builds a bearer authorization from ApiCaller.token, calls CloudApi's checkFileHash,
 * and hands the call to ApiCaller.execute together with a DialogShowLambda. The result of execute
 * is returned unchanged, and nothing here catches failures.
 */
package app.account;

import app.api.ApiCaller;
import app.cloud.api.CloudApi;
import app.cloud.callback.DialogShowLambda;
import app.media.local.FileEntry;
import contactsync.ContactSyncHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UploadFileCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final AccountController controller;
    public final String fileHash;
    public final FileEntry entry;

    public UploadFileCoroutine(final AccountController controller, final String fileHash, final FileEntry entry, final Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.fileHash = fileHash;
        this.entry = entry;
    }

    @Override
    public final Object invoke(final CoroutineScope p1, final Continuation<? super Object> p2) {
        // Runs a fresh copy made by p, so the controller, fileHash and entry of this instance are
        // reused without being changed.
        return ((UploadFileCoroutine) p(p2, p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Continuation create(final Object value, final Continuation completion) { return p(completion, value); }

    public final Continuation p(final Continuation completion, final Object value) {
        return (Continuation)new UploadFileCoroutine(this.controller, this.fileHash, this.entry, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Called before any request is built, so whatever it throws stops the upload check before
        // a call is made.
        ContactSyncHelper.throwIfError(result);
        // The byte size is sent as decimal text, so a size of 2048 becomes "2048".
        final String fileSize = String.valueOf(this.entry.size);
        final String fileHash = this.fileHash;
        final ApiCaller caller = ApiCaller.INSTANCE;
        // If ApiCaller.token is "abc", the header is "Bearer abc". String.concat throws
        // NullPointerException when the token is null.
        final String authorization = "Bearer ".concat(ApiCaller.token);
        // The same hash and size strings go to both the service call and DialogShowLambda, so both
        // work on the same file.
        return caller.execute(CloudApi.getService()
                .checkFileHash(authorization,
                "AccessKey=\"YOUR_ACCESS_KEY\"",
                "on", fileHash, fileSize), new DialogShowLambda(fileHash, 9, fileSize));
    }

}
