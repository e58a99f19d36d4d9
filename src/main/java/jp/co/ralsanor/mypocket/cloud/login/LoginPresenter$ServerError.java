/*
 * Checked exception whose getMessage returns the string kept by the String constructor; the
 * no-argument constructor goes through the int constructor, which passes an empty string.
 */
package jp.co.ralsanor.mypocket.cloud.login;

import f8.g_2;

public class LoginPresenter$ServerError extends Exception {
    public final String message;

    public LoginPresenter$ServerError() {
        this(0);
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public LoginPresenter$ServerError(int i) {
        this("");
    }

    public LoginPresenter$ServerError(String message) {
        super(message);
        g_2.e("message", message);
        this.message = message;
    }
}
