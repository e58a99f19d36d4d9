/*
 * Coroutine body that runs one CloudRequests.searchFolder call with fixed arguments and returns
 * its result. Any Exception during the call becomes null. invoke copies the lambda onto the
 * caller's continuation before running it.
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

public final class GetDefaultFolderCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {

    public GetDefaultFolderCoroutine(final TaggedValue taggedValue, final Continuation completion) {
        super(2, completion);
        this.taggedValue = taggedValue;
    }

    @Override
    public final Object invoke(final CoroutineScope p1, final Continuation<? super Object> p2) {
        // Each invocation builds a new instance through p and starts it with Unit, so no state
        // leaks between runs.
        return ((GetDefaultFolderCoroutine) p(p2, p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Continuation create(final Object value, final Continuation completion) { return p(completion, value); }

    public final Continuation p(final Continuation completion, final Object value) {
        return (Continuation)new GetDefaultFolderCoroutine(this.taggedValue, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Runs before the try, so its exceptions are not caught by the handler below.
        ContactSyncHelper.throwIfError(result);
        try {
            // All four arguments are fixed literals, so the request is the same on every run
            // whatever taggedValue holds. Every Exception, runtime ones included, yields null;
            // Errors still propagate.
            return CloudRequests.searchFolder("", "1", "", "3");
        }
        catch (Exception value) {
            return null;
        }
    }

    public final TaggedValue taggedValue;
}
