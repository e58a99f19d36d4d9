/*
 * Wraps a one-shot coroutine body that calls ApiTask.executeGuestLogin and returns its result.
 * invoke makes a bound copy through create and starts it with Unit.
 */
package app.login;

import app.cloud.ApiTask;
import concurrent.CoroutineScope;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import contactsync.ContactSyncHelper;

public final class LogoutRequestLambda extends SuspendLambda implements Function2 {

    public final LoginPresenter presenter;

    public LogoutRequestLambda(LoginPresenter loginPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = loginPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogoutRequestLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new LogoutRequestLambda(this.presenter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        // getClass() only makes a null retryLimiter throw before the static call.
        this.presenter.retryLimiter.getClass();
        // executeGuestLogin takes no arguments, so every instance issues the same request.
        return ApiTask.executeGuestLogin();
    }
}
