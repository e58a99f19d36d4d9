/*
 * Holds the suspended state of one AccountController call so it can be resumed later. Its public
 * fields keep the call's values between suspension points, and invokeSuspend re-enters
 * validateEmail with this object as the continuation.
 */
package app.auth;

import app.account.AccountController;
import app.cloud.ApiTask;
import continuation.Continuation;
import suspending.ContinuationImpl;

// suspend state of AccountController.validateEmail
public final class AuthContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final AccountController owner;
    public AccountController function;
    public ApiTask repository;
    public String mycocoaId;
    public String token;

    public AuthContinuation(AccountController accountController, Continuation continuation) {
        super(continuation);
        this.owner = accountController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, the resume point, unchanged;
        // validateEmail then receives null for its other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.validateEmail(null, null, this);
    }
}
