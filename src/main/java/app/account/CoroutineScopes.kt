package app.account

/** Scopes that outlive a screen. application: the uploader's scope. */
object CoroutineScopes {
    @JvmField
    val application = BackupUploader.scope
}
