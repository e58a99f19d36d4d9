package backup.local

/** What started a media-store backup: the user's button or the periodic job. */
enum class BackupTrigger { MANUAL, AUTO }
