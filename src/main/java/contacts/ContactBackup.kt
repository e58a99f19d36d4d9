package contacts

/** A contact backup file on the cloud, as the restore presenter names it. */
typealias ContactBackup = app.backup.ContactFile
