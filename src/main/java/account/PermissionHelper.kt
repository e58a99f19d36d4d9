package account

import app.auth.ErrorResponseHandler
import permission.PermissionRequester

/** The storage (media) permission the backup needs. */
object PermissionHelper {
    /** Request code of the storage permission request (BackupActivity.onRequestPermissionsResult). */
    const val REQUEST_STORAGE = 1000

    /** True when every storage permission is granted; otherwise asks for the missing ones and returns false. */
    @JvmStatic
    fun hasMediaPermission(requester: PermissionRequester): Boolean {
        val missing = ErrorResponseHandler.getStoragePermissions().filterNot { requester.isGranted(it) }
        if (missing.isEmpty()) return true
        requester.request(missing.toTypedArray(), REQUEST_STORAGE)
        return false
    }
}
