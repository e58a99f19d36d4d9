/*
 * Coroutine body that requests one page of a folder's file listing through
 * CloudRequests.listFiles$default. It returns that result, or null when the request throws
 * IOException. invoke makes a fresh copy bound to the caller's continuation and runs it at once
 * with Unit, so each call starts from a clean state.
 */
package app.account;

import app.cloud.CloudRequests;
import app.core.TaggedValue;
import contactsync.ContactSyncHelper;
import java.io.IOException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FolderCountCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final String folderId;
    public final int page;
    public final TaggedValue taggedValue;

    public FolderCountCoroutine(final TaggedValue taggedValue, final String folderId, final int page, final Continuation completion) {
        super(2, completion);
        this.taggedValue = taggedValue;
        this.folderId = folderId;
        this.page = page;
    }

    @Override
    public final Object invoke(final CoroutineScope p1, final Continuation<? super Object> p2) {
        // Runs a fresh instance rather than this one. This keeps the captured taggedValue,
        // folderId and page apart from any earlier run.
        return ((FolderCountCoroutine) p(p2, p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Continuation create(final Object value, final Continuation completion) { return p(completion, value); }

    public final Continuation p(final Continuation completion, final Object value) {
        // The value argument is ignored. Only the three captured fields and the new completion
        // carry over.
        return (Continuation)new FolderCountCoroutine(this.taggedValue, this.folderId, this.page, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // This check sits outside the try, so anything it throws reaches the caller and is not
        // turned into null.
        ContactSyncHelper.throwIfError(result);
        try {
            // The page number is sent as text, so page 3 becomes "3". The folder id is passed
            // unchanged, next to the value taken from taggedValue.
            return CloudRequests.listFiles$default((this.taggedValue.getValue()), this.folderId, String.valueOf(this.page), null, 12);
        }
        catch (IOException value) {
            // Only IOException becomes null; any other exception from the request propagates to
            // the caller.
            return null;
        }
    }


}
