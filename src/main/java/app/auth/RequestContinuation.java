/*
 * Holds the suspended state of an AccountController call and resumes it by re-entering
 * checkApplyInfo, with null for the three value arguments and itself as the continuation.
 */
package app.auth;

import app.account.AccountController;
import continuation.Continuation;
import suspending.ContinuationImpl;

// suspend state of AccountController.checkLoginIdExists
public final class RequestContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final AccountController owner;

    public RequestContinuation(AccountController accountController, Continuation continuation) {
        super(continuation);
        this.owner = accountController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set; the lower bits of label stay.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkApplyInfo(null, null, null, this);
    }
}
