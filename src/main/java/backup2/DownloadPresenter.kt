/*
 * Drives a selectable file list and the download of its chosen files. The list's queries are
 * answered from the page loader and the selection cache, and selection edits pass through the
 * cache, then the loader, then a view refresh. A download runs through a fixed sequence of steps:
 * a guard against a running download, the storage permission, a connectivity check, gathering held
 * and fetched files, analytics, a size prompt on metered networks, the progress screen, the
 * transfer, and result handling. All view work goes through the list fragment and its download UI
 * helper.
 */
package backup2

import android.content.Context
import android.content.res.Resources
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import app.auth.ApiStatus
import app.auth.ErrorResponseHandler
import app.category.CategoryManager
import app.cloud.CloudRequests
import app.cloud.NewsFeedLoader
import app.cloud.api.MediaType
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogAction
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource
import app.cloud.callback.ProgressDialogFragment
import app.media.local.NetworkGate
import app.synorio.FetchAllFilesJob
import app.synorio.PhotoPageLoader
import app.synorio.PrefetchNextPage
import app.synorio.ReloadFileList
import app.synorio.RemoveByNameCoroutine
import app.synorio.RequestOrigin
import app.synorio.ResultStatus
import app.synorio.SyncResult
import cache.CacheResource
import com.google.android.gms.internal.measurement.D_2
import common.CommonUtils
import dialogs.DialogFactory
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import selection.OnChangeCallback
import selection.SelectionSnapshot
import toasts.ToastHelper
import tracking.Analytics
import tracking.AnalyticsEvent
import transfer.TransferResult
import util.UrlUtils

class DownloadPresenter(
    @JvmField val view: SynoRioListFragment,
    val repository: PhotoPageLoader
) : SynoRioSource {

    /**
     * Set only from the restored archive's position.
     */
    var totalCount = 0
    /**
     * Accumulates each delta passed to onSelectionChanged and is restored from the "deleted_count"
     * bundle key.
     */
    var deletedCount = 0
    @JvmField val selectionState = CacheResource()
    val dispatcher = D_2(CloudRequests(14))
    val analytics = Analytics
    val fileLister = CategoryManager(7, null)
    val cleaner = NewsFeedLoader(10, false)

    /** A download is running: the list refuses selection clicks meanwhile. */
    fun isLoading() = cleaner.runningDownload != null
    val permissionHelper = ErrorResponseHandler
    /**
     * Registered as the loader's listener in init, while updateObserver is a separate instance
     * handed to the download itself.
     */
    val repositoryObserver = PhotoGridCallbacks(this)
    var state: SelectMode = SelectMode.NONE
    val dialogHelper = SelectionGuard(this)
    val onChangeCallback = OnChangeCallback(1, this)
    val updateObserver = PhotoGridCallbacks(this)

    // The names the list fragment and its hosts use for the state above.
    var firstVisiblePosition = 0
    var selectMode: SelectMode
        get() = state
        set(value) { state = value }
    val fragment get() = view
    val selectionHelper get() = selectionState
    val selection get() = selectionState
    val selectionPredicate get() = dialogHelper
    val selectionObserver get() = onChangeCallback
    val listUpdater = ListUpdater()

    /** Shows the files already held again, without reloading them. */
    inner class ListUpdater {
        fun update() = repositoryObserver.onStarted()
    }

    /**
     * Both sets are insertion-ordered, and the listener is attached at construction so loader
     * events reach repositoryObserver from the start.
     */
    init {
        selectionState.deselected = LinkedHashSet<String>()
        selectionState.selected = LinkedHashSet<String>()
        repository.listener = repositoryObserver
    }

    override fun getCount(): Int = repository.getCount()

    override fun isSelectionMode(): Boolean = when (state) {
            SelectMode.NONE -> false
            else -> true
        }

    override fun getNavigation(): SelectMode = state

    /**
     * Gives false while no snapshot has been stored in the selection cache.
     */
    override fun containsFile(file: SynoRioFile): Boolean {
        val fileId = file.getFileId()
        val currentSelected = selectionState.snapshot as SelectionSnapshot?
        return currentSelected != null && fileId in currentSelected.ids
    }

    override fun getFile(index: Int): SynoRioFile {
        return repository.getFile(index)
    }

    /**
     * Launches on Dispatchers.Default in the loader's scope and returns without waiting for the
     * page.
     */
    override fun select(index: Int) {
        repository.scope.launch(Dispatchers.Default, block = PrefetchNextPage(index, null, repository))
    }

    /**
     * Consults only the deselected set, so an id that is in neither set counts as chosen.
     */
    override fun toggleFile(file: SynoRioFile): Boolean {
        return file.getFileId() !in selectionState.deselected
    }

    suspend fun resetUserState() {
        cleaner.runSuspend(RequestOrigin.USER)
        cleaner.runSuspend(RequestOrigin.USER)
    }

    /**
     * The cache is updated first, then the removal blocks the calling thread, then views refresh
     * with the id count as delta.
     */
    fun setSelection(ids: Set<String>) {
        selectionState.updateSelected(ids)
        runBlocking { RemoveByNameCoroutine(repository, ids)() }
        onSelectionChanged(ids.size)
    }

    suspend fun runDownload(
        mediaType: MediaType,
        selectedFiles: List<SynoRioFile>,
        selectedIds: Set<String>,
        networkGate: NetworkGate,
        context: Context
    ) {
        // A second call while a download runs returns silently.
        if (cleaner.runningDownload != null) return

        // On API 29 and later with scoped storage, no permission is needed. Otherwise every
        // permission must be held, or WRITE_EXTERNAL_STORAGE is requested and the caller must
        // start the download again.
        val permsOk = Build.VERSION.SDK_INT >= 29 && !Environment.isExternalStorageLegacy() ||
            permissionHelper.hasAllPermissions()
        if (!permsOk) {
            view.alternateResultLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            return
        }

        val connectivityManager = networkGate.connectivityManager
        // Capabilities are null when there is no active network.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            // No connection: show the offline notice and stop
            val helper = view.downloadUIHelper
            val dialog = ConfirmDialogFragment()
            val bundle = Bundle()
            bundle.putInt("title_res", jp.co.ralsanor.mypocket.cloud.R.string.offline_title)
            bundle.putSerializable("type", DialogButtons.OK)
            bundle.putBoolean("dismiss_on_paused", true)
            bundle.putSerializable("message_type", MessageSource.RESOURCE)
            bundle.putInt("message_res", jp.co.ralsanor.mypocket.cloud.R.string.error_try_again)
            dialog.arguments = bundle
            // The dialog is awaited before returning, and no progress has been shown yet.
            dialog.awaitResult(helper.third as FragmentManager, helper.second as LifecycleOwner)
            return
        }

        view.showProgress(true)
        // Ids without a held file are fetched by id and appended after the held ones.
        val repoFiles = coroutineScope(FetchAllFilesJob(selectedIds.toList(), dispatcher, null)) as List<SynoRioFile>
        val allFiles = selectedFiles + repoFiles

        val fileCount = allFiles.size
        var totalSize = 0L
        // A file with no size adds 0. For example, sizes of 30 MiB, none and 25 MiB total
        // 57671680, which reaches the prompt threshold below.
        for (file in allFiles) {
            totalSize += file.getFileSizeAsLong() ?: 0L
        }

        // The unmetered flag is what gets logged alongside the count and size.
        val ngReason = networkGate.isUnmetered()
        val analyticsEvent = when (mediaType) {
            MediaType.PHOTO -> AnalyticsEvent.DOWNLOAD_PHOTOS
            MediaType.MOVIE -> AnalyticsEvent.DOWNLOAD_MOVIES
        }
        analytics.logEvent(analyticsEvent, fileCount, totalSize, ngReason)

        // Downloads of 50 MiB or more are confirmed by the user first
        if (!networkGate.isUnmetered() && totalSize >= 52428800L) {
            val helper = view.downloadUIHelper
            val sizeStr = CommonUtils.formatFileSize(totalSize)
            val msg = (helper.fourth as Resources).getString(jp.co.ralsanor.mypocket.cloud.R.string.download_size_message, sizeStr)
            val action = DialogFactory.newConfirmDialog(jp.co.ralsanor.mypocket.cloud.R.string.download_confirm_title, msg, DialogButtons.OK_CANCEL).awaitResult(helper.third as FragmentManager, helper.second as LifecycleOwner)
            // Any action other than CANCEL proceeds to the download.
            if (action == DialogAction.CANCEL) {
                view.showProgress(false)
                val cancelEvent = when (mediaType) {
                    MediaType.PHOTO -> AnalyticsEvent.CANCEL_DOWNLOAD_PHOTOS
                    MediaType.MOVIE -> AnalyticsEvent.CANCEL_DOWNLOAD_MOVIES
                }
                analytics.logEvent(cancelEvent, fileCount, totalSize, networkGate.isUnmetered())
                return
            }
        }

        // Must run before initConfig so the progress dialog and screen-on are in place while the
        // transfer runs.
        waitForSync()
        // Progress for each file is reported to updateObserver.
        val result = cleaner.initConfig(updateObserver, allFiles, context) as SyncResult
        handleResult(result)
    }

    /**
     * Splits the selection into files the loader holds and ids it lacks, which feed runDownload's
     * selectedFiles and selectedIds. For example, with {a,b,c} selected and a and c held, this
     * gives ([a,c], {b}).
     */
    fun splitSelected(): Pair<List<SynoRioFile>, Set<String>> {
        val selectedIds = selectionState.selectedIds()
        val all = repository.getAllFiles()
        val selected = all.filter { it.getFileId() in selectedIds }
        val ids = selected.map { it.getFileId() }.toSet()
        return Pair(selected, selectedIds - ids)
    }

    /**
     * Returns the categories only on SUCCESS. On a network or server error it shows a toast and
     * returns null, and on an auth error it shows the error and returns null.
     */
    suspend fun loadFileIds(): List<*>? {
        var result: List<*>? = null
        view.showProgress(true)
        val fetchedCats = fileLister.fetchCategories()
        val status = fetchedCats.first as ApiStatus
        val errorMsg = fetchedCats.second as String
        // Progress is hidden before the status is examined, so every branch leaves it off.
        view.showProgress(false)

        when (status) {
            ApiStatus.SUCCESS -> result = fileLister.categories
            ApiStatus.NETWORK, ApiStatus.SERVER -> {
                val ctx = view.requireContext()
                ToastHelper.show(jp.co.ralsanor.mypocket.cloud.R.string.error_network, ctx)
            }
            ApiStatus.AUTH -> {
                view.showAuthError(errorMsg)
            }
        }
        return result
    }

    fun onSelectionChanged(delta: Int) {
        val cnt = repository.getCount()
        // A non-zero count leaves the empty view as it was.
        if (cnt == 0) {
            view.updateEmptyView(EmptyState.EMPTY)
        }
        deletedCount += delta
        view.adapter.notifyDataSetChanged()
        view.selectionListener?.update()
    }

    /**
     * A null bundle leaves all state unchanged.
     */
    fun restoreState(savedState: Bundle?) {
        val bundle = savedState ?: return
        deletedCount = bundle.getInt("deleted_count")
        val holder = UrlUtils.readArchive(bundle, null)
        // totalCount is restored even when there is no file list to reload.
        totalCount = holder.position
        val files = holder.list as List<SynoRioFile>? ?: return
        if (files.isEmpty()) return
        val endIdx = holder.endIndex
        val count = holder.fileCount
        // Rebuilds the list from the archived start and end indexes and the file count, then
        // reloads it while blocking the calling thread.
        val combined = CommonUtils.buildFileList(holder.startIndex, endIdx, count, files)
        runBlocking(block = ReloadFileList(repository, combined, null))
    }

    suspend fun waitForSync() {
        // Swaps the list's progress for the download progress and keeps the screen on until
        // handleResult releases it.
        view.showProgress(false)
        view.downloadUIHelper.showProgress()
        view.downloadUIHelper.setKeepScreenOn(true)
    }

    suspend fun handleResult(syncResult: SyncResult) {
        view.downloadUIHelper.setKeepScreenOn(false)
        // Screen-on is released first, then this waits for the lifecycle (STARTED) and closes the
        // progress dialog before any other dialog is shown.
        view.lifecycle.withStarted { (view.downloadUIHelper.extra as ProgressDialogFragment?)?.dismiss() }

        when (syncResult.status) {
            // The cancel reason picks the notice, in the same order: USER a snackbar, BACKGROUND a dialog.
            ResultStatus.CANCELED -> view.downloadUIHelper.showResult(syncResult.cancelReason?.let { TransferResult.values()[it.ordinal] })
            ResultStatus.SUCCESS -> {
                val ctx = view.requireContext()
                ToastHelper.show(jp.co.ralsanor.mypocket.cloud.R.string.download_saved, ctx)
                // Finishing the action mode is the only selection change on success.
                view.selectionListener?.finishActionMode()
            }
            ResultStatus.ERROR -> view.downloadUIHelper.showNoticeDialog()
            ResultStatus.NO_SPACE_LEFT -> view.downloadUIHelper.showWarningDialog()
            ResultStatus.AUTH_ERROR -> view.showAuthError(syncResult.errorCode)
        }

        // On any status other than SUCCESS, the ids the result reports as succeeded go into the
        // deselected set and the selected set is updated with them.
        if (syncResult.status != ResultStatus.SUCCESS) {
            val ids = syncResult.successFileIds as Set<String>
            selectionState.deselected.addAll(ids)
            selectionState.updateSelected(ids)
        }
    }
}
