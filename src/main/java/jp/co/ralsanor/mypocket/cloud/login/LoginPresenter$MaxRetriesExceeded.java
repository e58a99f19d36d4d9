/*
 * Unchecked exception with no fields and no message of its own.
 */
package jp.co.ralsanor.mypocket.cloud.login;

public final class LoginPresenter$MaxRetriesExceeded extends RuntimeException {}
