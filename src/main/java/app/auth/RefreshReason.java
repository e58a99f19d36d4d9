package app.auth;

/** Why a token refresh is asked for. */
public enum RefreshReason {
    DEFAULT
}
