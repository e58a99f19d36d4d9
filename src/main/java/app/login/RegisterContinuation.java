/*
 * Keeps the resume state for LoginPresenter.fetchTokenWithRetry, with fields for the credentials,
 * token, presenter and a counter. On resumption it re-enters that method with itself as the
 * continuation.
 */
package app.login;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import suspension.CoroutineState;

import java.io.Serializable;

public final class RegisterContinuation extends ContinuationImpl {

    public String username;

    public String email;

    public String password;

    public String token;

    public LoginPresenter presenter;

    public Object result;

    public int count;

    public int label;

    public final LoginPresenter owner;

    public RegisterContinuation(LoginPresenter loginPresenter, Continuation continuation) {
        super(continuation);
        this.owner = loginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The returned value is cast to Serializable before the check, so a value that does not
        // implement Serializable throws ClassCastException here. The suspension marker passes
        // through as is, and other outcomes are wrapped in a Result.
        Serializable outcome = (Serializable) this.owner.fetchTokenWithRetry(null, null, this);
        if (outcome == CoroutineState.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
