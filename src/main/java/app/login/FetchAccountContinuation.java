/*
 * Keeps the resume state for LoginPresenter.performLogin: on resumption it stores the incoming
 * value, sets the label's top bit and calls performLogin again with null arguments and itself as
 * the continuation, returning that call's result unchanged.
 */
package app.login;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class FetchAccountContinuation extends ContinuationImpl {

    public int label;

    public LoginPresenter presenter;

    public Object pending;

    public Object result;

    public final LoginPresenter owner;

    public FetchAccountContinuation(LoginPresenter loginPresenter, Continuation continuation) {
        super(continuation);
        this.owner = loginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The top bit makes label negative, so a label of 1 becomes -2147483647 when performLogin
        // receives this continuation.
        return this.owner.performLogin(null, null, this);
    }
}
