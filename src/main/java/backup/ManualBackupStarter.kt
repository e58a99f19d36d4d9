/*
 * Starts a manual backup from a service intent, using its "uri_list" array extra when present and
 * otherwise a media-store request with a MANUAL trigger; the service stops itself once startBackup
 * returns.
 */
package backup

import android.content.Intent
import android.net.Uri
import android.os.Build
import app.account.BackupUploader
import backup.local.BackupRequest
import backup.local.BackupTrigger
import backup.local.MediaStoreSource
import backup.local.UriListSource
import jp.co.ralsanor.mypocket.cloud.backupservice.ManualBackupService

suspend fun startManualBackup(
    intent: Intent?,
    service: ManualBackupService
) {
    // A null intent or a missing extra gives null. An empty array gives an empty list, which still
    // becomes a UriListSource. The cast checks only that the value is a List.
    @Suppress("UNCHECKED_CAST")
    val uris: List<Uri>? = intent
        ?.let { i ->
            if (Build.VERSION.SDK_INT >= 34) {
                // On SDK 34 and above the class-typed overload is used; older versions use the
                // deprecated untyped one.
                i.getParcelableArrayExtra("uri_list", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                i.getParcelableArrayExtra("uri_list")
            }
        }
        ?.toList() as? List<Uri>

    // without a uri list the whole media store is backed up
    val request: BackupRequest =
        if (uris == null) {
            MediaStoreSource(
                trigger = BackupTrigger.MANUAL
            )
        } else {
            UriListSource(uriList = uris)
        }

    BackupUploader.instance.startBackup(request)
    service.stopSelf()
}

/** The coroutine body Java and Kotlin callers build as ManualBackupStarter(...) (its completion argument goes unused): runs startManualBackup. */
class ManualBackupStarter(private val intent: android.content.Intent?, private val service: ManualBackupService, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        startManualBackup(intent, service)
    }
}
