package analytics

import android.os.Bundle
import backup.local.BackupRequest

typealias BackupAnalytics = Analytics

/** The parameters of the backup events: how the backup was started. */
fun Analytics.createBundle(request: BackupRequest): Bundle {
    val params = Bundle()
    params.putString("mode", request.mode.value)
    return params
}
