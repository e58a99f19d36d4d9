/*
 * Values for LabelTopFragment's screen_type argument. BackupActivityCallbacks passes CATEGORY.
 */
package backup2;

public enum BackupTab {
    CATEGORY,
    FACE
}
