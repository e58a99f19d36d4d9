package app.preview

import S8.Q_2
import android.content.Context
import android.content.Intent
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.auth.ApiStatus
import app.auth.ErrorResponseHandler
import app.category.CategoryManager
import app.cloud.NewsFeedLoader
import app.cloud.callback.DialogButtons
import app.media.local.FileDetail
import app.media.local.NetworkGate
import app.synorio.FetchFileTask
import app.synorio.ResultStatus
import com.google.android.gms.internal.measurement.D_2
import data.PreviewDataSource
import dialogutil.DialogFactory
import java.io.File
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.entities.response.Category
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity
import jp.co.ralsanor.mypocket.cloud.previewbase.RelabelFileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import preview.PreviewView
import toasts.ToastHelper
import transfer.TransferResult

/**
 * The preview screen's presenter: the files it pages through ([dataSource]), the detail of the
 * current file (S1, shown by the detail dialog) and the label list the detail's label names come
 * from ([categoryStore], S9). The other constructor arguments are the screen's service objects; the
 * preview reaches them through the repository and the category store.
 */
class PreviewPresenter(
    @JvmField val view: PreviewView,
    @JvmField val dataSource: PreviewDataSource,
    apiClient: Any?,
    private val repository: D_2,
    accountStore: Any?,
    fileUseCase: Any?,
    @JvmField val categoryStore: CategoryManager,
    @JvmField val analytics: Any?,
    requestOptions: Any?,
    errorDialogLauncher: Any?,
) : ClassifiedFiles() {
    @JvmField val activity: Any = view

    /** The request builder the preview's delete (ConfirmDeleteAction) is made with. */
    @JvmField val cloudRequests: Any? = apiClient

    /** The download worker (kind 10); its runSuspend(USER) stops a running download. */
    @JvmField val newsFeedLoader = NewsFeedLoader(10, false)

    /** The category store, under the name the detail dialog's callbacks use. */
    @JvmField val categoryManager: CategoryManager = categoryStore

    /** The pager of the feed behind [dataSource]. */
    @JvmField val cache = dataSource.pageLoader

    /** The detail of the file last asked for; null until loaded. */
    @JvmField var fileDetail: FileDetail? = null

    var fileDetailCache: FileDetail?
        get() = fileDetail
        set(value) {
            fileDetail = value
        }

    /** Labels changed on this screen (from the relabel screen's results). */
    @JvmField var relabeledTagIds: MutableSet<String> = LinkedHashSet()

    /**
     * Starts the relabel screen; its result (labels, tag ids, relabeled ids) goes to
     * PreviewCallbacks. Registered while the screen is created, as the presenter is.
     */
    @JvmField val relabelLauncher = (view as androidx.activity.ComponentActivity).registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result -> PreviewCallbacks(view as PreviewActivity).onActivityResult(result) }

    /** The cache menu icon's state under the name PreviewCallbacks reads it by after a relabel: [isCached]. */
    fun hasLabels(): Boolean = isCached()

    /**
     * Loads the file's detail (S1) and, the first time, the label list (S9), then fills the open
     * detail dialog. An AUTH answer shows the login error.
     */
    suspend fun loadFileDetail(fileId: String) {
        val (data, status, code) = repository.q(fileId)
        val screen = activity as PreviewActivity
        if (status == ApiStatus.AUTH) {
            screen.showAuthError(code)
            return
        }
        if (data == null) return
        if (categoryStore.categories == null) categoryStore.fetchCategories()
        fileDetail = FileDetail(fileId, data.title ?: "", data.shotDate, data.tagId ?: emptyList(), data.breadcrumbs, data.fileSize)
        screen.bindFileDetails()
    }

    /** Opens the relabel screen for the file, after loading its detail if needed. */
    suspend fun relabel(fileId: String) {
        if (fileDetail?.fileId != fileId) loadFileDetail(fileId)
        val detail = fileDetail ?: return
        val screen = activity as PreviewActivity
        val intent = Intent(screen, RelabelFileActivity::class.java)
        intent.putExtra("file_detail", detail)
        intent.putExtra("category_list", categoryStore.categories?.toTypedArray<Category>())
        relabelLauncher.launch(intent)
    }

    /**
     * The download of the file at [index] (J13 from the preview), as the list's download does it for
     * one file: nothing while a download runs; the storage permission where scoped storage is off
     * (asked with request code 1000, answered in onRequestPermissionsResult); then [save].
     */
    fun download(context: Context, index: Int) {
        val file = dataSource.getFile(index)?.file ?: return
        if (newsFeedLoader.runningDownload != null) return
        val screen = activity as PreviewActivity
        if (!(Build.VERSION.SDK_INT >= 29 && !Environment.isExternalStorageLegacy()) && !ErrorResponseHandler.hasAllPermissions()) {
            ActivityCompat.requestPermissions(screen, ErrorResponseHandler.getStoragePermissions(), 1000)
            return
        }
        screen.lifecycleScope.launch { save(context, file) }
    }

    /**
     * Offline: the notice. Otherwise the progress dialog with the screen kept on, the transfer
     * (progress to [PreviewListener]; the dialog's cancel reaches [newsFeedLoader] through
     * PreviewCallbacks), then the result: a toast, or the list's dialogs.
     */
    private suspend fun save(context: Context, file: SynoRioFile) {
        val screen = activity as PreviewActivity
        val helper = screen.downloadUIHelper
        val connectivity = NetworkGate(context).connectivityManager
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            DialogFactory.newResourceDialog(R.string.offline_title, R.string.error_try_again, DialogButtons.OK).awaitResult(screen.supportFragmentManager, screen)
            return
        }
        helper.showProgress()
        helper.setKeepScreenOn(true)
        val result = newsFeedLoader.initConfig(PreviewListener(this), listOf(file), context)
        helper.setKeepScreenOn(false)
        helper.dismissProgress()
        when (result.status) {
            ResultStatus.SUCCESS -> ToastHelper.show(R.string.download_saved, context)
            ResultStatus.CANCELED -> helper.showResult(result.cancelReason?.let { TransferResult.values()[it.ordinal] })
            ResultStatus.ERROR -> helper.showNoticeDialog()
            ResultStatus.NO_SPACE_LEFT -> helper.showWarningDialog()
            ResultStatus.AUTH_ERROR -> screen.showAuthError(result.errorCode)
        }
    }

    /** The preview's copy of a file's original ("cache", J16), in the app's cache directory. */
    private fun cacheFile(fileId: String) = File((activity as Context).cacheDir, "preview/$fileId")

    private fun hasCopy(fileId: String?) = !fileId.isNullOrEmpty() && cacheFile(fileId).exists()

    /** Whether the current page's file has a copy in the cache; the menu icon follows it. */
    fun isCached(): Boolean = hasCopy((activity as PreviewActivity).getCurrentFileName())

    /** Whether the named file has a copy in the cache (CheckAuthAction sets the icon from it). */
    suspend fun checkFile(fileName: String?): Boolean = hasCopy(fileName)

    /**
     * The "cache" toggle (J16): a file's copy is removed; a file without one gets its original
     * (S2, mode 3) fetched and kept. An AUTH answer shows the login error, another failure the
     * connection toast. The menu icon is set again afterwards.
     */
    suspend fun toggleCache(fileId: String) {
        val screen = activity as PreviewActivity
        val copy = cacheFile(fileId)
        if (copy.exists()) {
            copy.delete()
        } else {
            @Suppress("UNCHECKED_CAST")
            val call = withContext(Dispatchers.IO, FetchFileTask(null, fileId, null) as suspend CoroutineScope.() -> Q_2<out ResponseBody>?)
            val (status, _, message) = ErrorResponseHandler().buildResult(call)
            when (status) {
                ApiStatus.SUCCESS -> withContext(Dispatchers.IO) {
                    copy.parentFile?.mkdirs()
                    copy.writeBytes(call!!.b!!.bytes())
                }
                ApiStatus.AUTH -> screen.showAuthError(message)
                else -> ToastHelper.show(R.string.error_connection, screen)
            }
        }
        CheckAuthAction(screen)()
    }

    /** Relabeled ids travel back with the relabel results; nothing is stored beyond the screen's state. */
    suspend fun saveRelabeledTagIds() {}
}
