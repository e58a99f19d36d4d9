/*
 * Keeps the resume state for LoginPresenter.requestToken, holding the token, sign-up flag and
 * presenter. On resumption it re-enters requestToken with itself as the continuation.
 */
package app.login;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import suspension.CoroutineState;

public final class LoginWithTokenContinuation extends ContinuationImpl {

    public String token;

    public boolean justSignedUp;

    public int label;

    public LoginPresenter presenter;

    public Object result;

    public final LoginPresenter owner;

    public LoginWithTokenContinuation(LoginPresenter loginPresenter, Continuation continuation) {
        super(continuation);
        this.owner = loginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // A suspension marker is returned as is; any other value comes back wrapped in a Result.
        Object outcome = this.owner.requestToken(null, null, null, false, this);
        if (outcome == CoroutineState.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
