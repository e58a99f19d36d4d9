package app.synorio

import S8.Q_2
import app.auth.ApiStatus
import app.auth.ErrorResponseHandler
import app.cloud.CloudApiContract
import app.cloud.SynoRioUpdater
import backup2.ErrorSource
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFileListData
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class PhotoPageLoader(parentScope: CoroutineScope, internal val api: CloudApiContract, updater: SynoRioUpdater? = null) {
    internal val pageTracker = PageSelection()
    var listener: PhotoListCallbacks? = null
    val scope: CoroutineScope = parentScope
    internal val cacheSource = updater
    val files = ArrayList<SynoRioFile>()
    internal val pageSize = 200
    val fileMutex = Mutex()
    internal val ioScope = CoroutineScope(parentScope.coroutineContext + Job())
    /**
     * files is still empty here, so this always starts at 0.
     */
    internal var completedCount = files.size
    private val fetcher = ErrorResponseHandler()
    internal val throttle = F8.h_2(13, 0.toByte())
    internal val retryMutex = Mutex()

    /**
     * Returns false only on success; any other status returns true, even with no listener set.
     */
    internal suspend fun sendChunk(call: Q_2<*>?, isRetry: Boolean): Boolean {
        val (status, message) = fetcher.buildResultWithDefaults(call)
        when (status) {
            ApiStatus.SUCCESS -> return false
            ApiStatus.NETWORK -> listener?.onResultReceived(ErrorSource.NETWORK, isRetry, message)
            ApiStatus.SERVER -> listener?.onResultReceived(ErrorSource.SERVER, isRetry, message)
            ApiStatus.AUTH -> listener?.requestTag(message)
            else -> {
                // no-op
            }
        }
        return true
    }

    suspend fun retryLoop() {
        // The lock is held for the loop's whole life, so a second caller suspends until the first
        // is cancelled.
        retryMutex.withLock {
            delay(100)
            // Runs for as long as the coroutine lives; a null page is skipped
            while (true) {
                val page = throttle.n()
                if (page != null) {
                    // Awaited before the next poll, so retries run one at a time on Main.
                    scope.async(Dispatchers.Main) {
                        retryChunk(page)
                    }.await()
                }
                delay(100) // brief pause between retries
            }
        }
    }

    fun initPages(data: SynoRioFileListData, page: Int) {
        // Rounds up, e.g. 401 files at 200 per page gives 3 pages; 0 files gives 0 and throws.
        val totalPages = ceil(data.fileCount.toDouble() / pageSize).toInt()
        if (totalPages < 1) throw IllegalArgumentException("totalPages must be larger than 0")
        val newPages = BooleanArray(totalPages)
        for (i in 0 until totalPages) newPages[i] = false
        pageTracker.pages = newPages
        // A page beyond the page count is not marked.
        if (page <= newPages.size) pageTracker.setPage(page, true)
    }

    /**
     * Blocks the calling thread until the coroutine finishes.
     */
    fun getAllFiles(): List<SynoRioFile> = runBlocking {
        return@runBlocking toListCoroutine()
    }

    fun getFile(index: Int): SynoRioFile = runBlocking {
        return@runBlocking getMovieAtCoroutine(index)
    }

    fun getCount(): Int = runBlocking {
        return@runBlocking FileCountJob(this@PhotoPageLoader).count()
    }

    /** First load (or a forced reload) from page 1. */
    suspend fun load(force: Boolean) = LoadMoviesCoroutine(this, force)()

    /** How many entries (loaded files and placeholders) the list holds. */
    @get:JvmName("countNow")
    val count: Int get() = getCount()

    /** A copy of the whole list, placeholders included. */
    val synoRioList: List<SynoRioFile> get() = getAllFiles()

    /** The file at index, or null past the end. */
    fun getItem(index: Int): SynoRioFile? = runBlocking { GetMovieAtCoroutine(this@PhotoPageLoader, index)() }

    /** The file at index under fileMutex (LoadIndexContinuation is its Java state machine). */
    suspend fun loadIndex(index: Int): SynoRioFile = getMovieAtCoroutine(index)

    /** A copy of the list under fileMutex (LoadSessionContinuation is its Java state machine). */
    suspend fun loadSession(): List<SynoRioFile> = toListCoroutine()
}
