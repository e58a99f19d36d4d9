package app.preview

import android.content.Context
import android.content.Intent
import app.auth.ApiStatus
import app.category.CategoryManager
import app.cloud.NewsFeedLoader
import app.media.local.FileDetail
import com.google.android.gms.internal.measurement.D_2
import data.PreviewDataSource
import jp.co.ralsanor.mypocket.cloud.entities.response.Category
import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity
import jp.co.ralsanor.mypocket.cloud.previewbase.RelabelFileActivity
import preview.PreviewView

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

    /** Whether the detail's file has any label. */
    fun hasLabels(): Boolean = !fileDetail?.tagIds.isNullOrEmpty()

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

    /** The download of one file (J13) belongs to the download helper of another area; nothing here. */
    fun download(context: Context, index: Int) {}

    /** The "cache" toggle (J16) has no implementation in the tree; its behaviour is unknown. */
    fun isCached(): Boolean = false

    /** Whether the named file is cached (the menu icon follows it); see [isCached]. */
    suspend fun checkFile(fileName: String?): Boolean = isCached()

    suspend fun toggleCache(fileId: String) {}

    /** Relabeled ids travel back with the relabel results; nothing is stored beyond the screen's state. */
    suspend fun saveRelabeledTagIds() {}
}
