package app.storage

import app.auth.ErrorResponseHandler
import app.media.local.MediaBackupSettings

/** Whether an automatic backup has anything to do: storage permission and photo or movie backup on. */
object BackupChecker {
    suspend fun hasBackupTargets(): Boolean =
        ErrorResponseHandler.hasAllPermissions() &&
            (MediaBackupSettings.photoSharedPref.getBoolean("allowPhotoBackup", true) ||
                MediaBackupSettings.movieSharedPref.getBoolean("allowMovieBackup", false))
}
