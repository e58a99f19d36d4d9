/*
 * Wraps a one-shot coroutine body that sends a login request for a username, password and token
 * through ApiTask.executeLogin and returns that call's result. invoke builds a bound copy with
 * create and starts it with Unit.
 */
package app.login;

import app.cloud.ApiTask;
import concurrent.CoroutineScope;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import contactsync.ContactSyncHelper;

public final class LoginRequestLambda extends SuspendLambda implements Function2 {

    public final LoginPresenter presenter;

    public final String username;

    public final String password;

    public final String token;

    public LoginRequestLambda(LoginPresenter loginPresenter, String username, String password, String token, Continuation continuation) {
        super(2, continuation);
        this.presenter = loginPresenter;
        this.username = username;
        this.password = password;
        this.token = token;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginRequestLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The copy carries all three credential strings, so each started instance sends the same
        // values that this one was built with.
        String password = this.password;
        String token = this.token;
        return new LoginRequestLambda(this.presenter, this.username, password, token, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        // getClass() only forces a NullPointerException if retryLimiter is null; the login call
        // itself is static and does not use that instance.
        this.presenter.retryLimiter.getClass();
        return ApiTask.executeLogin(this.username, this.password, this.token);
    }
}
