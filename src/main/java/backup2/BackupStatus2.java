/*
 * Backup states, each with exactly one of three flags set.
 */
package backup2;

public enum BackupStatus2 {
    LOADING(true, false, false),
    ERROR(false, true, false),
    NORMAL(false, false, true),
    NO_SPACE_LEFT(false, false, true);

    public final boolean isContent;
    public final boolean isError;
    public final boolean isLoading;

    /**
     * Arguments come in the order loading, error, content, not in field order. NORMAL and
     * NO_SPACE_LEFT have the same flags, so only the constant itself tells them apart.
     */
    BackupStatus2(boolean isLoading, boolean isError, boolean isContent) {
        this.isLoading = isLoading;
        this.isError = isError;
        this.isContent = isContent;
    }
}
