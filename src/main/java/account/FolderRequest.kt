package account

/** Step 3 of the upload-folder lookup (create the folder), as TaggedValue names it. */
typealias FolderRequest = app.account.GetFolderCoroutine
