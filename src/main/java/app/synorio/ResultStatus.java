/*
 * Five outcomes that SyncResult holds as its status, typed as InternalStatus.
 */
package app.synorio;

public enum ResultStatus implements InternalStatus {
    CANCELED,
    SUCCESS,
    ERROR,
    NO_SPACE_LEFT,
    AUTH_ERROR
}
