package dialog

import app.cloud.callback.PermissionType

/** The storage-permission dialog's "type" argument under the names the backup uses. */
object PermissionDialogType {
    @JvmField
    val BACKUP = PermissionType.UPLOAD
}
