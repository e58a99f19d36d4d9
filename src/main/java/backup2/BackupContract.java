package backup2;

/** What the home screen offers its helpers: a change of the backup state. */
public interface BackupContract {
    void onBackupStateChanged();
}
