/*
 * Keeps the resume state for LoginPresenter.loginWithRetry, which it re-enters with null arguments
 * on resumption.
 */
package app.login;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import suspension.CoroutineState;

/**
 * Resume state for loginWithRetry. username, password and presenter are kept here across a suspension.
 */
public final class VerifyContinuation extends ContinuationImpl {

    public String username;

    public String password;

    public LoginPresenter presenter;

    public Object result;

    public int label;

    public final LoginPresenter owner;

    public VerifyContinuation(LoginPresenter loginPresenter, Continuation continuation) {
        super(continuation);
        this.owner = loginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passing itself as the continuation means loginWithRetry receives this object, with its
        // stored fields, when it is re-entered. A suspension marker is returned unwrapped; other
        // outcomes are wrapped in a Result.
        Object outcome = this.owner.loginWithRetry(null, null, this);
        if (outcome == CoroutineState.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
