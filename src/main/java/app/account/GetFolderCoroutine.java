/*
 * Coroutine body that calls CloudRequests.createFolder with the captured folderId and returns the
 * result. Any Exception becomes null. invoke copies the lambda onto the caller's continuation and
 * runs it straight away with Unit.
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

public final class GetFolderCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final String folderId;
    public final TaggedValue taggedValue;

    public GetFolderCoroutine(final TaggedValue taggedValue, final String folderId, final Continuation completion) {
        super(2, completion);
        this.taggedValue = taggedValue;
        this.folderId = folderId;
    }

    @Override
    public final Object invoke(final CoroutineScope p1, final Continuation<? super Object> p2) {
        return ((GetFolderCoroutine) p(p2, p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Continuation create(final Object value, final Continuation completion) { return p(completion, value); }

    public final Continuation p(final Continuation completion, final Object value) {
        // The copy carries taggedValue and folderId; the value argument is not used.
        return (Continuation)new GetFolderCoroutine(this.taggedValue, this.folderId, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Kept outside the try, so what it throws reaches the caller instead of turning into null.
        ContactSyncHelper.throwIfError(result);
        try {
            // folderId is passed as it stands. A null result from this coroutine can mean either
            // that the call returned null or that it threw an Exception.
            return CloudRequests.createFolder(this.folderId);
        }
        catch (Exception value) {
            return null;
        }
    }
}
