/*
 * Display modes for backup items, each saying which decorations are shown.
 */
package backup2;

public enum BackupViewMode {
    NORMAL(true, false, false, false, false),
    CHECKMARK(false, true, false, true, false),
    NO_SPACE_LEFT(false, false, true, false, true);

    public final boolean showsBadge;
    public final boolean showsBorder;
    public final boolean showsCheckmark;
    public final boolean showsIcon;
    public final boolean showsWarning;

    /**
     * NORMAL shows only the border. CHECKMARK shows the checkmark and the badge. NO_SPACE_LEFT
     * shows the icon and the warning. Each flag is true in exactly one mode.
     */
    BackupViewMode(boolean showsBorder, boolean showsCheckmark, boolean showsIcon, boolean showsBadge, boolean showsWarning) {
        this.showsBorder = showsBorder;
        this.showsCheckmark = showsCheckmark;
        this.showsIcon = showsIcon;
        this.showsBadge = showsBadge;
        this.showsWarning = showsWarning;
    }
}
