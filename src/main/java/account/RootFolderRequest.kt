package account

/** Step 1 of the upload-folder lookup (the root listing), as TaggedValue names it. */
typealias RootFolderRequest = app.account.GetDefaultFolderCoroutine
