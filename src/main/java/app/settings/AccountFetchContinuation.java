/*
 * Keeps the saved state of one suspended updateLoginId call on an AccountController: the
 * controller in L$0, the latest result and the step label, with this$0 as the receiver to call
 * again.
 */
package app.settings;

import app.account.AccountController;

// Suspension state of AccountController.updateLoginId.
public final class AccountFetchContinuation extends Y7.c_2 {
    public AccountController L$0;
    public Object result;
    public int label;
    public final AccountController this$0;

    public AccountFetchContinuation(AccountController accountController, W7.d_2 continuation) {
        super(continuation);
        this.this$0 = accountController;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateLoginId(null, this);
    }
}
