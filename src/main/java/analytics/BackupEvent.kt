package analytics

/** Backup start events of the home screen. */
enum class BackupEvent {
    MANUAL_ALL_BACKUP_START, MANUAL_SELECT_BACKUP_START;

    val eventName: String get() = name.lowercase()
}
