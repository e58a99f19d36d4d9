/*
 * Outcomes of a single file upload, each tagged with whether a retry makes sense.
 */
package app.account;

public enum UploadState {
    SUCCESS(false),
    NETWORK_ERROR(true),
    AUTH_ERROR(true),
    FILE_NOT_FOUND(false),
    DUPLICATED(false),
    NOT_TARGET(false),
    NO_SPACE_LEFT(true),
    ABORTED(true),

    ;

    /**
     * True only for NETWORK_ERROR, AUTH_ERROR, NO_SPACE_LEFT and ABORTED; SUCCESS, FILE_NOT_FOUND,
     * DUPLICATED and NOT_TARGET are final.
     */
    public final boolean retryable;

    UploadState(final boolean retryable) {
        this.retryable = retryable;
    }
}
