/*
 * Keeps the saved state of one suspended updatePassword call: the AccountController, an ApiStatus
 * and two strings in L$0 to L$3, plus the latest result and the step label.
 */
package app.settings;

import app.account.AccountController;
import app.auth.ApiStatus;

// Suspension state of AccountController.updateUserInfo.
public final class AccountUpdateContinuation extends Y7.c_2 {
    public AccountController L$0;
    public ApiStatus L$1;
    public String L$2;
    public String L$3;
    public Object result;
    public int label;
    public final AccountController this$0;

    public AccountUpdateContinuation(AccountController accountController, W7.d_2 continuation) {
        super(continuation);
        this.this$0 = accountController;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the step number in the lower bits
        // is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updatePassword(null, this);
    }
}
