/*
 * Keeps the resume state for LoginPresenter.verifyCode: on resumption it re-enters verifyCode with
 * null arguments and itself as the continuation.
 */
package app.login;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import suspension.CoroutineState;

public final class SignUpContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final LoginPresenter owner;

    public SignUpContinuation(LoginPresenter loginPresenter, Continuation continuation) {
        super(continuation);
        this.owner = loginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // A suspension marker is returned unwrapped; any other outcome is wrapped in a Result.
        Object outcome = this.owner.verifyCode(null, null, null, null, this);
        if (outcome == CoroutineState.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
