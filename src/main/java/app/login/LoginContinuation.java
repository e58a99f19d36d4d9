/*
 * Keeps the resume state for LoginPresenter.fetchUserInfo, with fields for the presenter,
 * credentials and sign-up flag. On resumption it re-enters fetchUserInfo with null arguments and
 * itself as the continuation.
 */
package app.login;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import suspension.CoroutineState;

public final class LoginContinuation extends ContinuationImpl {

    public boolean justSignedUp;

    public Object result;

    public int label;

    public LoginPresenter presenter;

    public String username;

    public String password;

    public final LoginPresenter owner;

    public LoginContinuation(LoginPresenter loginPresenter, Continuation continuation) {
        super(continuation);
        this.owner = loginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.fetchUserInfo(null, null, false, this);
        // The suspension marker must pass through unwrapped so the caller can tell that the work
        // is still pending; any other outcome is wrapped in a Result.
        if (outcome == CoroutineState.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
