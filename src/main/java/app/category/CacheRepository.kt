/*
 * Keeps a mutex-guarded list of display labels and rebuilds it from the server according to the
 * tab mode: category mode merges photo and movie categories, and face mode lists faces. Each
 * request runs on the IO dispatcher and passes through handleResponse, whose null result stops the
 * sync before entries changes. After a successful rebuild, the listener is asked to sync photos
 * from index 0. The top-level helpers in this package share the same mutex, so all access to
 * entries should hold it.
 */
package app.category

import app.auth.ApiStatus
import app.auth.ErrorResponseHandler
import app.cloud.api.MediaType
import app.media.local.DisplayedLabel
import app.media.local.LabelIconType
import backup2.BackupTab
import jp.co.ralsanor.mypocket.cloud.entities.response.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import S8.Q_2

class CacheRepository(private val mode: BackupTab) {
    val entries = ArrayList<DisplayedLabel>()
    val mutex = Mutex()
    private val dispatcher = CategoryManager()
    private val api = ErrorResponseHandler()
    var listener: CacheListener? = null

    /**
     * This blocks the calling thread until the lock is free, so it must not be called while
     * holding mutex, because Mutex is not reentrant.
     */
    fun size(): Int = runBlocking { mutex.withLock { entries.size } }

    suspend fun sync() {
        when (mode) {
            // For any other mode the list is left unchanged, but the listener is still notified.
            BackupTab.CATEGORY -> if (!mergeCategories()) return
            BackupTab.FACE -> if (!fetchFaces()) return
            else -> {}
        }
        listener?.syncLabelPhotos(0)
    }

    suspend fun replaceEntries(entries: List<DisplayedLabel>, index: Int) {
        mutex.withLock {
            this.entries.clear()
            this.entries.addAll(entries)
        }
        // The listener is notified after the lock is released.
        listener?.syncLabelPhotos(index)
    }

    /**
     * Error statuses fire the matching listener callback and yield null; SUCCESS yields the
     * payload, which is null when result is null.
     */
    private suspend fun <T : Any> handleResponse(result: Q_2<T>?): T? {
        val (status, _, message) = api.buildResult(result)
        return when (status) {
            ApiStatus.NETWORK -> {
                listener?.onConnectionError()
                null
            }
            ApiStatus.AUTH -> {
                listener?.onAuthError(message)
                null
            }
            ApiStatus.SERVER -> {
                listener?.onApiError()
                null
            }
            ApiStatus.SUCCESS -> result?.b
        }
    }

    private suspend fun mergeCategories(): Boolean {
        val photo = withContext(Dispatchers.IO) {
            dispatcher.categoryRequest(MediaType.PHOTO)
        }.let { handleResponse(it) } ?: return false
        val movie = withContext(Dispatchers.IO) {
            dispatcher.categoryRequest(MediaType.MOVIE)
        }.let { handleResponse(it) } ?: return false
        val photos = photo.categoryList as List<Category>
        val movies = movie.categoryList as List<Category>
        // Categories present in both lists, with photo and movie file counts summed
        val merged = ArrayList<Category>()
        val tagMap = LinkedHashMap<String, Category>()
        // If two photo categories share a tagId, the later one wins.
        photos.forEach { tagMap[it.tagId] = it }
        // Only movie categories whose tagId also appears among photos are kept, in movie order;
        // for example, photo count "3" plus movie count "4" gives "7".
        movies.forEach { m ->
            val p = tagMap[m.tagId]
            if (p != null) {
                val combined = p.fileCount.toInt() + m.fileCount.toInt()
                merged.add(Category(combined.toString(), p.tagId, p.tagName))
            }
        }
        val labels = ArrayList<DisplayedLabel>()
        val firstLabel = LabelIconType.None
        val favoriteLabel = LabelIconType.Favorite
        val favoriteName = "ラベルなし"
        // The default tag gets a fixed display name, and the first non-favorite gets the
        // FirstLabel icon.
        merged.filter { !it.isFavorite }.forEachIndexed { index, cat ->
            val name = if (cat.isDefaultTag) favoriteName else cat.tagName
            val icon = when {
                cat.isFavorite -> favoriteLabel
                index == 0 -> LabelIconType.FirstLabel
                else -> firstLabel
            }
            labels.add(DisplayedLabel(name, cat.tagId, cat.fileCount, icon))
        }
        // The favorite category, if any, is placed first
        val fav = merged.firstOrNull { it.isFavorite }
        if (fav != null) {
            val name = if (fav.isDefaultTag) favoriteName else fav.tagName
            val icon = if (fav.isFavorite) favoriteLabel else firstLabel
            labels.add(0, DisplayedLabel(name, fav.tagId, fav.fileCount, icon))
        }
        mutex.withLock {
            entries.clear()
            entries.addAll(labels)
        }
        return true
    }

    private suspend fun fetchFaces(): Boolean {
        val response = withContext(Dispatchers.IO) {
            dispatcher.faceRequest()
        }.let { handleResponse(it) } ?: return false
        val faces = response.faceList as List<jp.co.ralsanor.mypocket.cloud.entities.response.Face>
        // The first face gets the FirstLabel icon and the others get None.
        val labels = faces.mapIndexed { index, f ->
            DisplayedLabel(
                f.faceName, f.faceId, f.faceCount,
                if (index == 0) LabelIconType.FirstLabel else LabelIconType.None
            )
        }
        mutex.withLock {
            entries.clear()
            entries.addAll(labels)
        }
        return true
    }
}
