package app.account

/** Log tag of the backup sync checks. */
object SyncLog {
    const val TAG = "Sync"
}
