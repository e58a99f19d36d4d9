/*
 * Runs one media backup pass and reports its progress to the UI, to listeners and to analytics.
 * checkLogin guards the pass with the running flag. performBackup checks settings, permission,
 * network, token and login, then collects the files and fetches backupId. It then uploads through
 * UploadFilesTask and sorts the per-file results into a BackupSummary that decides the final
 * state, any retry and any notification. The object-level state is shared between these steps:
 * backupId feeds uploadOneFile, the progress counters feed updateProgress, and callback calls are
 * serialized through mutex.
 */
package app.account

import analytics.BackupAnalytics
import android.content.SharedPreferences
import android.net.NetworkCapabilities
import api.ApiRequest
import auth.AuthStore
import auth.LoginChecker
import backup.local.BackupRequest
import backup.local.UriListSource
import backup2.BackupStatus
import backup2.BackupViewMode
import backup2.LabelCommandHandler
import callback.BackupCallbacks
import common.NotificationCategory
import common.NotificationHelper
import common.NotificationReason
import app.cloud.callback.DialogResult
import java.io.IOException
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.media.local.FileEntry
import app.media.local.MediaBackupSettings
import media.NetworkInfoHolder
import p8.L_2
import p8.f0_2

object BackupUploader {

    @JvmField
    var callbacks: BackupCallbacks? = null

    @JvmField
    val scope = p8.D_2.b(com.bumptech.glide.c_2.i(L_2.a, f0_2(null)))

    @JvmField
    val mutex = Mutex()

    @JvmField
    var backupId = ""

    /**
     * True while a pass started by checkLogin is in progress; performBackup checks it again after
     * fetching the backup id, so a pass entered without checkLogin stops before uploading.
     */
    @JvmField
    var running = false

    /**
     * Reset at the start of each pass that has files; progressValue only grows inside
     * updateProgress under mutex.
     */
    @JvmField
    var progressTotal = 0

    @JvmField
    var progressValue = 0

    @JvmField
    var fileSource: LabelCommandHandler? = null

    @JvmField
    val contextProvider = T7.f_2(AppContextInitializer.INSTANCE)

    @JvmField
    val fileUploader = MoviePresenter(0)

    @JvmField
    val prefs = AccountController(0)

    suspend fun checkLogin(request: BackupRequest) {
        // A second call while a pass is running returns at once instead of starting a parallel
        // backup.
        if (running) return
        running = true

        try {
            performBackup(request)
        } finally {
            running = false
        }
    }

    suspend fun refreshBackupId() {
        val (token, status) = ApiRequest(24).requestBackupId()
        // Stored even when empty, so performBackup's later check sees the failure and stops before
        // uploading.
        backupId = token
        if (token.isEmpty()) {
            // Token states by ordinal; the others need no reaction.
            when (status.state.ordinal) {
                1 -> p8.D_2.u(ConnectionErrorAction(2, null))
                2 -> p8.D_2.u(AccountErrorAction(2, null))
                3 -> p8.D_2.u(ErrorDialogAction(status.errorCode, true, null))
            }
        }
    }

    suspend fun performBackup(request: BackupRequest) {
        val context = contextProvider.a() as android.content.Context
        val check = NetworkInfoHolder(context)

        // Check conditions
        if (!request.isEnabled()) {
            p8.D_2.u(BackupDisabledAction(2, null))
            return
        }
        if (!request.hasPermission()) {
            p8.D_2.u(PermissionMissingAction(2, null))
            return
        }
        // isNetworkAvailable has already posted its own error action, so this only needs to
        // return.
        if (!isNetworkAvailable(check)) return
        // No access token ends the pass silently, with no action posted.
        if (AuthStore.accessToken.isEmpty())
            return
        val (loginStatus, errorCode) = LoginChecker.check()
        // Login states by ordinal: 0 may back up, 1 and 2 are reported.
        when (loginStatus.ordinal) {
            0 -> {}
            1 -> {
                p8.D_2.u(ConnectionErrorAction(2, null))
                return
            }

            2 -> {
                p8.D_2.u(ErrorDialogAction(errorCode, true, null))
                return
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Used for total_time, in whole seconds by integer division, so 2500 ms is logged as 2.
        val backupStartTime = System.currentTimeMillis()
        postStatus(BackupStatus.PREPARING, BackupViewMode.NORMAL)
        val fileList = request.collectFiles()

        // An empty list shows the checkmark and fires onCompleted without ever requesting a backup
        // id.
        if (fileList.isEmpty()) {
            // No changes, nothing to do
            postStatus(BackupStatus.WAITING, BackupViewMode.CHECKMARK)
            notifyCompleted()
            return
        }

        // With 8 files, each counted result moves progress by 12.5 percent of the total.
        progressTotal = fileList.size
        progressValue = 0
        refreshBackupId()

        // Either the pass was not started through checkLogin or refreshBackupId returned an empty
        // id and already posted its error.
        if (!running || backupId.isEmpty()) {
            postStatus(BackupStatus.WAITING, BackupViewMode.NORMAL)
            return
        }

        val readyBundle = BackupAnalytics.createBundle(request)
        BackupAnalytics.tracker.logEvent("backup_ready", readyBundle)
        postStatus(BackupStatus.UPLOADING, BackupViewMode.NORMAL)

        val results: List<FileResult> = p8.D_2.g(UploadFilesTask(fileList, check, request, null))

        val authError = results.any { it.result == UploadResult.AUTH_ERROR }
        val noSpaceLeft = results.any { it.result == UploadResult.NO_SPACE_LEFT }
        // Only these entries are offered for a retry, as a list passed to uploadFileList.
        val retryFiles = results.filter { it.result.retryable }.map { it.file }
        val duplicatedCount = results.count { it.result == UploadResult.DUPLICATED }
        val successCount = results.count { it.result == UploadResult.SUCCESS }
        val networkErrorCount = results.count { it.result == UploadResult.NETWORK_ERROR }
        val summary = BackupSummary(
            authError,
            noSpaceLeft,
            retryFiles,
            duplicatedCount,
            successCount,
            networkErrorCount
        )
        logMessage("aggregate() > $summary")

        // An auth error wins over every other outcome and ends with no completion callback and no
        // retry.
        if (authError) {
            p8.D_2.u(ErrorDialogAction("MPRS1274E", false, null))
            postStatus(BackupStatus.WAITING, BackupViewMode.NORMAL)
        } else if (summary.failedCount == 0) {
            postStatus(BackupStatus.WAITING, BackupViewMode.CHECKMARK)
            notifyCompleted()
        } else {
            val viewMode = if (noSpaceLeft) BackupViewMode.NO_SPACE_LEFT else BackupViewMode.NORMAL
            postStatus(BackupStatus.WAITING, viewMode)
            notifyCompleted()
            // A retry asks the user through fileSource and re-enters performBackup with only the
            // retryable files. A space shortage or a request that cannot retry goes to
            // notifyStatus instead.
            if (request.canRetry() && !summary.noSpaceLeft) {
                uploadFileList(summary.retryFiles)
            } else {
                notifyStatus(summary.failedCount, summary.noSpaceLeft)
            }
        }

        val totalTime = (System.currentTimeMillis() - backupStartTime) / 1000
        val completeBundle = BackupAnalytics.createBundle(request)
        completeBundle.putInt("skip_by_md5", summary.duplicatedCount)
        completeBundle.putInt("success", summary.successCount)
        completeBundle.putInt("failure", summary.networkErrorCount)
        completeBundle.putLong("total_time", totalTime)
        BackupAnalytics.tracker.logEvent("backup_complete", completeBundle)
    }

    /**
     * Returns true only if the device is on Wi-Fi or cellular, and cellular use is allowed by the
     * mobile-data setting. The cellular check comes first, so when isCellular() is true and mobile
     * data is off, the result is false even on Wi-Fi. With neither transport, a connection error
     * is posted.
     */
    fun isNetworkAvailable(netInfo: NetworkInfoHolder): Boolean {
        val connectivityManager = netInfo.connectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        val onWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        if (!onWifi && !netInfo.isCellular())
            p8.D_2.u(ConnectionErrorAction(2, null))
        else if (netInfo.isCellular() && !MediaBackupSettings.isMobileDataAllowed())
            p8.D_2.u(MobileDataNotAllowedAction(2, null))
        else return true

        return false
    }

    /**
     * Checks run in order (target type, readability, duplicate), and each returns early, so a
     * skipped file is never uploaded. The upload itself uses the backupId set earlier in the pass.
     */
    suspend fun uploadOneFile(file: FileEntry, index: Int, request: BackupRequest): UploadResult {
        // Filter by media type
        if (!request.isTarget(file.mediaType)) {
            return UploadResult.NOT_TARGET
        }
        // Make sure the content can still be opened.
        try {
            // The stream is opened and closed only to prove the content can still be read; a null
            // stream counts as readable.
            file.contentResolver.openInputStream(file.media.contentUri())?.use { }
        } catch (e: IOException) {
            return UploadResult.FILE_NOT_FOUND
        } catch (e: SecurityException) {
            // The exception is also passed on before being treated like a missing file.
            E4.d_2.a().b(e)
            return UploadResult.FILE_NOT_FOUND
        }

        // A thumbnail goes out for indexes 0, 4, 8 and so on, not for every file.
        if (index % 4 == 0)
            sendThumbnail(file)

        if (prefs.existsOnServer2(file))
            return UploadResult.DUPLICATED
        logMessage(
            "uploadOneFile(index=$index) > fileSize=${file.fileSize}, fileName=${file.fileName}"
        )

        return fileUploader.upload(file, backupId)
    }

    fun logMessage(msg: String) {
        // Intentionally empty.
    }

    suspend fun sendThumbnail(file: FileEntry) {
        val bmp = file.metadata().run {
            file.media.loadThumbnail(id)
        }
        // Holding the mutex keeps thumbnail, completion, status and progress callbacks from
        // running at the same time.
        mutex.withLock {
            callbacks?.onThumbnail?.invoke(bmp)
        }
    }

    suspend fun notifyCompleted() {
        mutex.withLock {
            callbacks?.onCompleted?.invoke()
        }
    }

    /**
     * isComplete carries the summary's noSpaceLeft flag. With a listener set, the call is just
     * forwarded. Without one, a no-space notification may be shown, but only when hasElapsed
     * allows it for the stored timestamp.
     */
    suspend fun notifyStatus(failedCount: Int, isComplete: Boolean) {
        mutex.withLock {
            val current = callbacks
            if (current != null) {
                current.onFinished?.invoke(failedCount, isComplete)
            } else if (isComplete) {
                val context = contextProvider.a() as android.content.Context
                val prefsHelper = AccountController(context, 2)
                if (prefsHelper.hasElapsed(
                        "no_space_left_notification_timestamp",
                        AccountController.now(),
                        3,
                        5
                    )
                ) {
                    NotificationHelper.show(
                        context,
                        NotificationCategory.BACKUP,
                        NotificationReason.NO_SPACE_LEFT,
                        context.getString(jp.co.ralsanor.mypocket.cloud.R.string.no_space_notification_title),
                        context.getString(jp.co.ralsanor.mypocket.cloud.R.string.no_space_notification_text),
                        null
                    )

                    // The time is recorded only after showing, so the next hasElapsed check
                    // measures from this notification.
                    val editor = (prefsHelper.preferences as SharedPreferences).edit()
                    editor.putLong(
                        "no_space_left_notification_timestamp",
                        AccountController.now().timeInMillis
                    )
                    editor.apply()
                }
            }
        }
    }

    fun postStatus(status: BackupStatus?, viewMode: BackupViewMode?) {
        p8.D_2.u(SetBackupState(status, viewMode, null))
    }

    suspend fun updateProgress(result: UploadResult) {
        // Only the result kinds with these ordinals advance the progress.
        val sendProgressUpdate = when (result.ordinal) {
            0, 3, 4, 5 -> true
            else -> false
        }

        if (sendProgressUpdate) {
            mutex.withLock {
                progressValue++
                var pct = 0
                // The guard avoids dividing by zero; pct is truncated, so 3 of 8 gives 37.5 and
                // reports 37.
                if (progressTotal > 0) {
                    pct =
                        (progressValue.toFloat() / progressTotal.toFloat() * 100.0f).toInt()
                    logMessage(
                        "progressUpdate() > " + "progressValue=" + progressValue + ", " + "progressTotalValue=" + progressTotal
                    )
                }
                callbacks?.let { it.onProgress?.invoke(pct) }
            }
        }
    }

    suspend fun uploadFileList(files: List<android.net.Uri>) {
        // Without a handler, the failed files are dropped with no prompt.
        val handler = fileSource ?: return
        val answer = try {
            handler.confirmBackup(files.size)
        } catch (e: ClosedReceiveChannelException) {
            return
        }
        if (answer == DialogResult.OK) {
            performBackup(UriListSource(files))
        }
    }

    // The names other files call these by.
    @JvmStatic
    val instance: BackupUploader get() = this
    @JvmStatic
    val context: android.content.Context get() = contextProvider.a() as android.content.Context
    suspend fun startBackup(request: BackupRequest) = checkLogin(request)
    suspend fun performUpload(file: FileEntry, index: Int, request: BackupRequest) = uploadOneFile(file, index, request)
    suspend fun postUploadState(result: UploadResult) = updateProgress(result)
}
