/*
 * Resumes a suspended AccountController call by calling fetchToken again, with null for its value
 * argument and itself as the continuation.
 */
package app.auth;

import app.account.AccountController;
import continuation.Continuation;
import suspending.ContinuationImpl;

// suspend state of AccountController.fetchToken
public final class TokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountController owner;
    public AccountController function;

    public TokenContinuation(AccountController accountController, Continuation continuation) {
        super(continuation);
        this.owner = accountController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, keeping the resume point stored in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchToken(null, this);
    }
}
