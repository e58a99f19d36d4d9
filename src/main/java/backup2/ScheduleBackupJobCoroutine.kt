/*
 * Refreshes the presenter, shows the last backup date, and then makes sure the periodic backup job
 * is registered with JobScheduler.
 */
package backup2

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.os.PersistableBundle
import jp.co.ralsanor.mypocket.cloud.backupservice.BackupJobService
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity

class ScheduleBackupJobCoroutine(private val activity: BackupActivity, completion: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        activity.presenter.run {
            refresh(false)
            activity.binding.backupView.setLastBackupDate(loadLastBackupDate())
            activity.presenter.run {
                // The context comes from the presenter's view, which must be a BackupActivity or
                // the cast throws.
                val context = view as BackupActivity
                val scheduler = context.getSystemService("jobscheduler") as JobScheduler
                // Schedule the periodic backup job unless it is already pending
                if (scheduler.allPendingJobs.none { it.id == 1 }) {
                    // The id 1 here must match the id in the pending-job check above; changing
                    // only one of them would schedule duplicate jobs.
                    val builder = JobInfo.Builder(1, ComponentName(context, BackupJobService::class.java))
                    // After a failure, retries start at one minute and grow linearly.
                    builder.setBackoffCriteria(60000L, JobInfo.BACKOFF_POLICY_LINEAR)
                    // The job runs once an hour, with the platform's smallest flex window.
                    builder.setPeriodic(3600000L, JobInfo.getMinFlexMillis())
                    val bundle = PersistableBundle()
                    bundle.putBoolean("is_continue", true)
                    builder.setExtras(bundle)
                    // A persisted job survives a reboot, which requires the app to hold the
                    // RECEIVE_BOOT_COMPLETED permission.
                    builder.setPersisted(true)
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    builder.setRequiresCharging(false)
                    scheduler.schedule(builder.build())
                }
            }
        }
    }
}
