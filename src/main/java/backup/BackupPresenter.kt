package backup

import androidx.preference.PreferenceManager
import app.cloud.ApiTask
import app.cloud.NewsFeedLoader
import backup2.BackupStatus2
import backup2.UploadTask
import jp.co.ralsanor.mypocket.cloud.entities.response.UserInfoGetResponseData
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity
import jp.co.ralsanor.mypocket.cloud.home.BackupView
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The home screen's presenter: disk usage from the user info (GET users/v2/user) and the last backup date. */
class BackupPresenter(@JvmField val view: BackupActivity) {
    /** Builds the user-info call (UploadTask runs it). */
    @JvmField val apiTask: Any = ApiTask(0)
    @JvmField val newsLoader: Any = NewsFeedLoader(15)
    @JvmField val backupSettings = BackupSettings()

    /**
     * Reloads the disk usage and shows it on the status card; true when the server answered.
     * With showLoading the card shows "loading" while the call runs.
     */
    suspend fun refresh(showLoading: Boolean): Boolean {
        if (showLoading) showDiskState(BackupStatus2.LOADING, null)
        @Suppress("UNCHECKED_CAST")
        val response = withContext(Dispatchers.IO,
            UploadTask(this, null) as suspend CoroutineScope.() -> S8.Q_2<*>?)
        val info = response?.b as? UserInfoGetResponseData
        if (response == null || !response.a.c() || info == null) {
            showDiskState(BackupStatus2.ERROR, null)
            return false
        }
        val total = info.diskTotal?.toLongOrNull() ?: 0L
        val used = info.diskPrivateUsed?.toLongOrNull() ?: 0L
        showDiskState(if (total in 1..used) BackupStatus2.NO_SPACE_LEFT else BackupStatus2.NORMAL, used to total)
        return true
    }

    /** The same call as toggleBackup (the name its state machine re-enters). */
    suspend fun toggleBackup(showLoading: Boolean): Boolean = refresh(showLoading)

    private suspend fun showDiskState(state: BackupStatus2, usage: Pair<Long, Long>?) = withContext(Dispatchers.Main) {
        BackupView.diskState = state
        val card = view.binding.backupView
        if (usage != null) {
            val (used, total) = usage
            val b = card.binding
            b.diskUsageView.setUsage(used, total)
            b.diskUsageText1.text = "${formatSize(used)} / ${formatSize(total)}"
            b.diskUsageText2.text = if (total > 0) "${used * 100 / total}%" else "0%"
            b.diskUsageText3.text = formatSize(maxOf(0L, total - used))
        }
        card.updateViews()
    }

    /** The date of the last finished backup ("" when none), as the card shows it. */
    fun loadLastBackupDate(): String {
        val millis = PreferenceManager.getDefaultSharedPreferences(view).getLong(LAST_BACKUP_DATE, 0L)
        if (millis == 0L) return ""
        return SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN).format(Date(millis))
    }

    /** Waits for a request to close the home screen (none is sent while it is shown). */
    class BackupSettings {
        @JvmField val delegate = Delegate()
    }

    class Delegate {
        private val request = CompletableDeferred<Unit>()
        suspend fun clear() = request.await()
        fun finishRequested() = request.complete(Unit)
    }

    companion object {
        /** Default preference holding the time (ms) of the last finished backup. */
        const val LAST_BACKUP_DATE = "last_backup_date"

        fun formatSize(bytes: Long): String = when {
            bytes >= 1L shl 30 -> String.format(Locale.US, "%.1fGB", bytes / (1L shl 30).toDouble())
            bytes >= 1L shl 20 -> String.format(Locale.US, "%.1fMB", bytes / (1L shl 20).toDouble())
            else -> String.format(Locale.US, "%.1fKB", bytes / 1024.0)
        }
    }
}
