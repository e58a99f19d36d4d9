package app.synorio;

/**
 * Outcome categories carried in SyncResult.status.
 */
public enum ResultStatus {
    CANCELED,
    SUCCESS,
    ERROR,
    NO_SPACE_LEFT,
    AUTH_ERROR
}
