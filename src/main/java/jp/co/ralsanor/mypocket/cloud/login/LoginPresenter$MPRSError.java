/*
 * Server error that adds a code string to its message; getMessage returns message2, the same
 * string that is passed to the ServerError constructor.
 */
package jp.co.ralsanor.mypocket.cloud.login;

import f8.g_2;

public final class LoginPresenter$MPRSError extends LoginPresenter$ServerError {
    public final String message2;
    public final String code;

    public LoginPresenter$MPRSError(String code, String message) {
        super(message);
        g_2.e("code", code);
        g_2.e("message", message);
        this.code = code;
        this.message2 = message;
    }

    @Override
    public final String getMessage() {
        return this.message2;
    }
}
