/*
 * Wraps a one-shot coroutine body that sends a sign-up request carrying a username, email and
 * plain password, sent with a bearer token and a fixed access-key header. It then returns the HTTP
 * Response. invoke builds a bound copy through create and starts it with Unit.
 */
package app.login;

import app.cloud.ApiTask;
import app.cloud.api.CloudApi;
import concurrent.CoroutineScope;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import contactsync.ContactSyncHelper;
import http.Response;
import jp.co.ralsanor.mypocket.cloud.entities.request.SignUpRequestData;

public final class SignUpRequestLambda extends SuspendLambda implements Function2 {

    public final LoginPresenter presenter;

    public final String username;

    public final String email;

    public final String clearPassword;

    public final String token;

    public SignUpRequestLambda(LoginPresenter loginPresenter, String username, String email, String clearPassword, String token, Continuation continuation) {
        super(2, continuation);
        this.presenter = loginPresenter;
        this.username = username;
        this.email = email;
        this.clearPassword = clearPassword;
        this.token = token;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SignUpRequestLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SignUpRequestLambda(this.presenter, this.username, this.email, this.clearPassword, this.token, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        ApiTask apiTask = this.presenter.retryLimiter;
        // The request body is built before the call, in the order username, email, password.
        SignUpRequestData data = new SignUpRequestData(this.username, this.email, this.clearPassword);
        apiTask.getClass();
        // "Bearer ".concat(token) gives, for example, "Bearer abc" for token "abc". A null token
        // makes concat throw NullPointerException before the call is made. execute() returns the
        // Response synchronously.
        Response execute = CloudApi.userApi().signUp("Bearer ".concat(this.token), "AccessKey=\"YOUR_ACCESS_KEY\"", data).execute();
        return execute;
    }
}
