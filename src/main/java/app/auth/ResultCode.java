/*
 * Lists seven result codes, OK first and MAIL_FORMAT last.
 */
package app.auth;

public enum ResultCode {

    OK,
    NO_INPUT,
    CHAR_FORMAT,
    INPUT_RANGE_OUT,
    LOGIN_ID_EXIST,
    PASSWORD_NOT_EQUAL,
    MAIL_FORMAT;
}
