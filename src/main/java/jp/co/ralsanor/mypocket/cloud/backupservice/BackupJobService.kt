/*
 * Runs backup work for JobScheduler by launching it on the application coroutine scope and
 * returning at once. onStartJob reports the job as still running, so the launched runBackupJob
 * call must finish the job itself. isAutoBackupAllowed first reads a stored preference and then
 * asks BackupChecker whether there are any targets. The companion gives runBackupJob access to
 * that private check.
 */
package jp.co.ralsanor.mypocket.cloud.backupservice

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.Context
import app.media.local.AppPreferences
import kotlinx.coroutines.launch
import app.account.CoroutineScopes
import app.storage.BackupChecker

class BackupJobService: JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {

        val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        log("onStartJob > pending jobs = " + jobScheduler.allPendingJobs.size)
        log("onStartJob > params = " + params?.extras)

        CoroutineScopes.application.launch {
            // runBackupJob checks isAutoBackupAllowed and calls jobFinished(params, false).
            backup.runBackupJob(this@BackupJobService, params!!)
        }
        // True tells the system the work continues after this method returns, so the job stays
        // active until it is finished explicitly.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {

        val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        log("onStopJob > pending jobs = " + jobScheduler.allPendingJobs.size)
        log("onStopJob > params = " + params?.extras)
        // False asks the system not to reschedule a job that was stopped early.
        return false
    }

    private suspend fun isAutoBackupAllowed(): Boolean {

        // A missing key counts as allowed, because the default is true.
        val allowAutoBackup = AppPreferences.prefs.getBoolean("allowAutoBackup", true)

        if (!allowAutoBackup) return false

        return BackupChecker.hasBackupTargets()
    }

    companion object {
        /** The check as runBackupJob calls it. */
        suspend fun isAutoBackupAllowed(context: BackupJobService) = context.isAutoBackupAllowed()
    }

    // Debug log output; does nothing in this build.
    private fun log(msg: String) {}
}
