/*
 * Holds the suspended state of an AccountController call and resumes it by re-entering
 * checkMailRegistration, with null for the three value arguments and itself as the continuation.
 */
package app.auth;

import app.account.AccountController;
import continuation.Continuation;
import suspending.ContinuationImpl;

// suspend state of AccountController.checkMailExists
public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountController owner;

    public OwnerContinuation(AccountController accountController, Continuation continuation) {
        super(continuation);
        this.owner = accountController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the resume point in the lower bits of label stays as it was.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkMailRegistration(null, null, null, this);
    }
}
