package app.ui.overlay;

/** Which backup button the home screen's guide overlay points at: first the all-backup button, then the specific one. */
public enum BackupButton {
    ALL_BACKUP_BUTTON, SPECIFIC_BACKUP_BUTTON
}
