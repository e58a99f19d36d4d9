/*
 * Progress callback that calls LoginActivity.validateInputs on its activity. The argument it
 * receives is ignored.
 */
package app.login;

import core.Unit;
import functions.ProgressListener;
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity;
import runtime.Lambda;

public final class LoginToggleLambda extends Lambda implements ProgressListener {

    public final int flag;
    public final LoginActivity activity;

    public LoginToggleLambda(LoginActivity activity, int flag) {
        super(1);
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A flag of 0 passes false; any other flag, such as 1 or 5, passes true.
        switch (this.flag) {
            case 0:
                LoginActivity.validateInputs(this.activity, false);
                return Unit.INSTANCE;
            default:
                LoginActivity.validateInputs(this.activity, true);
                return Unit.INSTANCE;
        }
    }
}
