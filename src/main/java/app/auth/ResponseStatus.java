package app.auth;

/** A call's status as one switch map names it; the same four values as {@link ApiStatus}. */
public enum ResponseStatus {
    SUCCESS,
    NETWORK,
    SERVER,
    AUTH
}
