/*
 * Each of the three upload states carries six fixed flags, one for each part of the status card,
 * telling whether that part is visible in that state.
 */
package backup2;

/** The upload part of the home screen's status card, with what each state shows. */
public enum BackupStatus {
    /**
     * Only WAITING shows the buttons, and only PREPARING shows the preparing text; the thumbnail
     * and progress appear only while UPLOADING.
     */
    PREPARING(false, true, false, true, false, false),
    WAITING(false, false, false, false, false, true),
    UPLOADING(true, true, true, false, true, false);

    public final boolean showsThumbnail;
    public final boolean showsGreyFilter;
    public final boolean showsProgress;
    public final boolean showsPreparing;
    public final boolean showsUploading;
    public final boolean showsButtons;

    /**
     * The arguments fill the fields in declaration order.
     */
    BackupStatus(boolean showsThumbnail, boolean showsGreyFilter, boolean showsProgress,
                 boolean showsPreparing, boolean showsUploading, boolean showsButtons) {
        this.showsThumbnail = showsThumbnail;
        this.showsGreyFilter = showsGreyFilter;
        this.showsProgress = showsProgress;
        this.showsPreparing = showsPreparing;
        this.showsUploading = showsUploading;
        this.showsButtons = showsButtons;
    }
}
