/*
 * Actions that BackupClickHandler passes to BackupActivity.dispatchTutorialCommand with each
 * click: starting a backup or showing a coach mark.
 */
package backup2;

public enum BackupAction {
    START_BACKUP,
    SHOW_COACH_MARK
}
