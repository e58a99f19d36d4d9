package backup.local

/** Counts gathered while listing local files (for the backup analytics bundle). */
class BackupStats {
    @JvmField var photoCount = 0
    @JvmField var movieCount = 0
    @JvmField var alreadyBackedUp = 0
    @JvmField var skippedFiltered = 0
}
