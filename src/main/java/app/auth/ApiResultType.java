package app.auth;

/** A page load's result as the photo pager names it. */
public enum ApiResultType {
    SUCCESS,
    NETWORK_ERROR,
    SERVER_ERROR,
    UNAUTHORIZED
}
