package dialog

/** The storage-permission dialog under the name the backup and preview screens use. */
typealias StoragePermissionDialog = app.cloud.callback.StoragePermissionDialogFragment
