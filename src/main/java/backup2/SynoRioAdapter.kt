package backup2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCaller
import app.cloud.api.ApiHost
import app.cloud.api.MediaType
import app.synorio.SynoRioModel
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import presenter.BackupPresenter

/** The file grid's adapter under the name the list fragment and LabelCommandHandler use. */
typealias SynoRioAdapter = ThumbnailHolder

/**
 * The file grid's adapter: one square cell per file of [source] (the list's DownloadPresenter, or
 * the delete screen's fixed list), showing its thumbnail, a movie's length, the shot date on the
 * first file of a date, and a check box while the source is in selection mode. Thumbnails are
 * loaded with Glide from the storage API (mode=1) in [scope]; a movie's thumbnail state is asked
 * for first. Binding a position also tells the source, which loads the page around it.
 */
class ThumbnailHolder(
    context: Context?,
    @JvmField val requestManager: RequestManager,
    @JvmField val source: SynoRioSource,
    @JvmField val scope: CoroutineScope,
) : J1.C_2() {

    /** Probes a movie's thumbnail state (UpdateThumbnailStateJob logs under its tag). */
    @JvmField val model = SynoRioModel(0)

    fun getFile(position: Int): SynoRioFile? = source.getFile(position)

    /** The files changed (a page loaded, files were removed): every cell is bound again. */
    fun refresh() = d()

    /** The thumbnail request: GET files/{id}?mode=1 with the same headers as the API calls. */
    fun getThumbnail(file: SynoRioFile): RequestBuilder<Drawable> {
        val headers = LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer " + ApiCaller.token)
            .addHeader("X-Authorization", "AccessKey=\"YOUR_ACCESS_KEY\"")
            .build()
        val url = ApiHost.url("https://api.storage.example/rest/storage/v2/files/") + file.fileId + "?mode=1"
        return requestManager.load(GlideUrl(url, headers))
    }

    override fun a(): Int = source.count

    override fun g(viewType: Int, parent: RecyclerView): J1.d0_2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_syno_rio, parent, false)
        return BackupItemViewHolder(this, BackupPresenter(view))
    }

    override fun f(holder: J1.d0_2, position: Int) {
        val root = (holder as BackupItemViewHolder).binding.root
        val thumbnail = root.findViewById<ImageView>(R.id.thumbnail)
        val movieTime = root.findViewById<TextView>(R.id.movie_time)
        val shotDate = root.findViewById<TextView>(R.id.shooting_date_text)
        val check = root.findViewById<CheckBox>(R.id.select_check)
        // A movie's thumbnail load still running for the file this cell showed before is dropped.
        (thumbnail.getTag(R.id.thumbnail) as? Job)?.cancel()
        thumbnail.setTag(R.id.thumbnail, null)
        // The source loads the page around this position if it is not there yet.
        source.select(position)
        val file = source.getFile(position)
        if (file == null || file.fileId.isEmpty()) {
            // A placeholder for a file not loaded yet: an empty cell.
            requestManager.clear(thumbnail)
            thumbnail.setImageDrawable(null)
            movieTime.visibility = View.GONE
            shotDate.visibility = View.GONE
            check.visibility = View.GONE
            return
        }
        val isMovie = file.mediaType == MediaType.MOVIE
        movieTime.text = file.movieTime ?: ""
        movieTime.visibility = if (isMovie && !file.movieTime.isNullOrEmpty()) View.VISIBLE else View.GONE
        shotDate.text = file.shotDate ?: ""
        shotDate.visibility = if (file.isShowShotDate && !file.shotDate.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (source.isSelectionMode) {
            check.visibility = View.VISIBLE
            check.isChecked = source.containsFile(file)
            // toggleFile says whether the file may be selected (not disabled).
            check.isEnabled = source.toggleFile(file)
        } else {
            check.visibility = View.GONE
        }
        if (isMovie) {
            thumbnail.setTag(R.id.thumbnail, scope.launch { loadThumbnail(file, thumbnail) })
        } else {
            getThumbnail(file).into(thumbnail)
        }
    }
}

/** Asks the thumbnail API for the file's state (HEAD files/{id}?mode=1) and stores it on the file. */
suspend fun SynoRioModel.setMovieThumbnailState(file: SynoRioFile) {
    coroutineScope(app.synorio.UpdateThumbnailStateJob(this, file, null) as suspend CoroutineScope.() -> Unit)
}
