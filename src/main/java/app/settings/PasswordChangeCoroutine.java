/*
 * Coroutine block that sends $password through the ApiService held in the AccountController's
 * second field. i makes a fresh copy with p, bound to the given continuation, and runs its body r
 * at once; r returns the API result, or null when an IOException escapes.
 */
package app.settings;

import app.account.AccountController;
import app.api.ApiCaller;

import java.io.IOException;

import jp.co.ralsanor.mypocket.cloud.entities.request.PasswardChangingRequestData;

public final class PasswordChangeCoroutine extends Y7.i_2 implements e8.p_2 {
    public final String $loginId;
    public final String $password;
    public final AccountController this$0;

    public PasswordChangeCoroutine(AccountController accountController, String str, String str2, W7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = accountController;
        this.$loginId = str;
        this.$password = str2;
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new PasswordChangeCoroutine(this.this$0, this.$loginId, this.$password, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((PasswordChangeCoroutine) p((W7.d_2) obj2, obj)).r(T7.i_2.a);
    }

    @Override
    public final Object r(Object obj) {
        g6.l_2.M(obj);
        try {
            // the API call may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            // second must hold a requests.ApiService or the cast throws ClassCastException, which
            // this catch does not handle.
            return ((requests.ApiService) this.this$0.second).changePassword(this.$password);
        } catch (IOException unused) {
            return null;
        }
    }
}
