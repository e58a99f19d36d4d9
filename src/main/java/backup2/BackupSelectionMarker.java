/*
 * Empty marker interface. BackupItemViewHolder is the implementer shown here.
 */
package backup2;

public interface BackupSelectionMarker {
}
