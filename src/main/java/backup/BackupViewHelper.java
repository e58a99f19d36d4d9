package backup;

/** The static companion of the home screen's BackupView (BackupView.HELPER). */
public final class BackupViewHelper {
}
