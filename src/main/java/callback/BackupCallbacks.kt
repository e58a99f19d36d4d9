package callback

/**
 * The home screen's eleven listeners for the uploader (set by BackupActivity.initRequestState,
 * cleared on pause). Each named listener reads one numbered slot.
 */
open class BackupCallbacks {
    @JvmField var callback1: ((Any?) -> Unit)? = null
    @JvmField var callback2: (() -> Unit)? = null
    @JvmField var callback3: ((Any?, Any?) -> Unit)? = null
    @JvmField var callback4: (() -> Unit)? = null
    @JvmField var callback5: (() -> Unit)? = null
    @JvmField var callback6: ((Any?) -> Unit)? = null
    @JvmField var callback7: (() -> Unit)? = null
    @JvmField var callback8: (() -> Unit)? = null
    @JvmField var callback9: (() -> Unit)? = null
    @JvmField var callback10: ((Any?) -> Unit)? = null
    @JvmField var callback11: (() -> Unit)? = null

    val onThumbnail get() = callback1
    val onBackupStateChanged get() = callback2
    /** (failed count, no space left) */
    val onFinished get() = callback3
    val onCompleted get() = callback4
    /** Connection error. */
    val onBackupFailed get() = callback5
    /** Percent done. */
    val onProgress get() = callback6
    /** Account (server) error. */
    val onBackupPaused get() = callback7
    /** Neither photo nor movie backup is on. */
    val onBackupCancelled get() = callback8
    /** Storage permission missing. */
    val onBackupStarted get() = callback9
    /** An auth error code. */
    val progressListener get() = callback10
    /** On mobile data with mobile backup off. */
    val onBackupCompleted get() = callback11
}
