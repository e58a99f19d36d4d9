/*
 * Runs a scheduled backup job: if auto backup is not allowed it finishes the job at once;
 * otherwise it records BACKUP_START, backs up the media store with an AUTO trigger, then finishes.
 */
package backup

import android.app.job.JobParameters
import app.account.BackupUploader
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import backup.local.BackupTrigger
import backup.local.MediaStoreSource
import jp.co.ralsanor.mypocket.cloud.backupservice.BackupJobService

suspend fun runBackupJob(
    service: BackupJobService,
    params: JobParameters
) {
    if (!BackupJobService.isAutoBackupAllowed(context = service)) {
        service.jobFinished(params, /* wantsReschedule = */ false)
        return
    }

    Analytics.instance.track(AnalyticsEvent.BACKUP_START)

    BackupUploader.instance.startBackup(
        MediaStoreSource(
            trigger = BackupTrigger.AUTO
        )
    )
    // Reached after startBackup returns, and never asks for a reschedule.
    service.jobFinished(params, false)
}
