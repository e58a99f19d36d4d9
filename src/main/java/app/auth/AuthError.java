package app.auth;

/**
 * Result of the token check ({@link ApiClient#checkAuth}): SUCCESS the token works,
 * REQUIRES_LOGIN the check could not reach the server, ERROR the server refused the token (401),
 * AUTH_ERROR any other server error; AUTH_ERROR is also the kind the re-login screen is opened
 * with. The order is the one the callers switch on by ordinal (0 success, 1 network, 2 auth).
 */
public enum AuthError {
    SUCCESS,
    REQUIRES_LOGIN,
    ERROR,
    AUTH_ERROR
}
