package app.ui;

import app.auth.ResultCode;
import app.subscription.SubscriptionBaseActivity;

import jp.co.ralsanor.mypocket.cloud.R;

/**
 * Posted to the UI thread with a check result (kind 17: the ID/mail field of a subscription
 * screen): shows that field's message for the result and updates the submit button.
 */
public final class ResultRunnable implements Runnable {
    public final ResultCode result;
    public final int kind;
    public final SubscriptionBaseActivity owner;

    public ResultRunnable(ResultCode result, int kind, SubscriptionBaseActivity owner) {
        this.result = result;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        Integer message;
        switch (result) {
            case NO_INPUT: message = R.string.error_input_required; break;
            case CHAR_FORMAT: message = R.string.error_input_charset; break;
            case INPUT_RANGE_OUT: message = R.string.error_login_id_length; break;
            case LOGIN_ID_EXIST: message = R.string.error_login_id_exist; break;
            case MAIL_FORMAT: message = R.string.error_mail_address_type; break;
            default: message = null;
        }
        owner.updateLayoutState(owner.getPrimaryLayout(), result, message);
    }
}
