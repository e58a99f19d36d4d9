/*
 * Wraps a guest-login API request as a suspendable function taking a scope and a continuation.
 * invoke creates a new instance bound to that continuation and runs it at once.
 */
package app.auth;

import app.cloud.ApiTask;
import contactsync.ContactSyncHelper;
import continuation.Continuation;
import core.Unit;
import functions.Function2;
import scope.CoroutineScope;
import suspending.SuspendLambda;

public final class RepositoryResetRequest extends SuspendLambda implements Function2 {

    public final ApiTask repository;

    public RepositoryResetRequest(ApiTask apiRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = apiRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((RepositoryResetRequest) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new RepositoryResetRequest(this.repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        // No input values are needed; the resume value goes to throwIfError before the request,
        // and the request's result is returned as is.
        return ApiTask.executeGuestLogin();
    }
}
