/*
 * Wraps a one-shot coroutine body that fetches ApiCaller.endpoint through ApiTask and returns the
 * HTTP Response. invoke uses create to build a fresh copy bound to the given continuation, then
 * starts it with Unit. invokeSuspend does all of the work in a single step with no suspension
 * point.
 */
package app.login;

import app.cloud.ApiTask;
import concurrent.CoroutineScope;
import config.ApiCaller;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import contactsync.ContactSyncHelper;
import http.Response;

public final class FetchRequestLambda extends SuspendLambda implements Function2 {

    public final LoginPresenter presenter;

    public FetchRequestLambda(LoginPresenter loginPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = loginPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchRequestLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new FetchRequestLambda(this.presenter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        LoginPresenter presenter = this.presenter;
        ApiTask apiTask = presenter.retryLimiter;
        // getClass() only dereferences sessionStore and apiTask, so a null field throws
        // NullPointerException before any request is built.
        presenter.sessionStore.getClass();
        String endpoint = ApiCaller.endpoint;
        apiTask.getClass();
        // execute() returns the Response directly, so the call finishes inside this body.
        Response execute = ApiTask.createRequest(endpoint).execute();
        return execute;
    }
}
