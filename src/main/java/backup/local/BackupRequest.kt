package backup.local

import app.media.local.FileEntry
import app.media.local.MediaType
import m7.BackupMode

/** One backup run's source of local files (all media or picked URIs), as BackupUploader consumes it. */
interface BackupRequest {
    val stats: BackupStats
    val mode: BackupMode
    /** Whether the source may be read (storage permission for the media store). */
    val isRunning: Boolean
    /** True when failed files may be offered for a retry (picked files only). */
    val requiresFullScanCleanup: Boolean
    val sourceType: Int
    fun isTypeEnabled(type: MediaType): Boolean
    fun isAnyTypeEnabled(): Boolean
    suspend fun enumerateLocalFiles(): List<FileEntry>

    // The names BackupUploader calls them by.
    fun isEnabled(): Boolean = isAnyTypeEnabled()
    fun hasPermission(): Boolean = isRunning
    suspend fun collectFiles(): List<FileEntry> = enumerateLocalFiles()
    fun isTarget(type: MediaType): Boolean = isTypeEnabled(type)
    fun canRetry(): Boolean = requiresFullScanCleanup
}
