package account

/** Step 2 of the upload-folder lookup (one page of a folder's listing), as TaggedValue names it. */
typealias FolderPageRequest = app.account.FolderCountCoroutine
