/*
 * Keeps the resume state for LoginPresenter.isAccountLocked: on resumption it stores the incoming
 * value, marks the label and re-enters isAccountLocked with itself as the continuation.
 */
package app.login;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class FetchStatusContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final LoginPresenter owner;

    public FetchStatusContinuation(LoginPresenter loginPresenter, Continuation continuation) {
        super(continuation);
        this.owner = loginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Whatever isAccountLocked returns, including a suspension marker, is passed straight back
        // to the caller.
        return this.owner.isAccountLocked(this);
    }
}
