package app.synorio

import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import kotlinx.coroutines.runBlocking

// Members of PhotoPageLoader that its callers use and the class body lacks; each runs one of the
// loader's coroutine bodies.

/** First load (or a forced reload) from page 1: LoadMoviesCoroutine. */
suspend fun PhotoPageLoader.load(force: Boolean) = LoadMoviesCoroutine(this, force)()

/** Loads a page again after a prefetch queued it. */
internal suspend fun PhotoPageLoader.retryChunk(page: Int) = loadPage(page)

internal suspend fun PhotoPageLoader.toListCoroutine(): List<SynoRioFile> = ToListCoroutine(this)()

/** The file at index; an index past the list gives an empty placeholder. */
internal suspend fun PhotoPageLoader.getMovieAtCoroutine(index: Int): SynoRioFile =
    GetMovieAtCoroutine(this, index)() ?: SynoRioFile("")

/** How many entries (loaded files and placeholders) the list holds. */
val PhotoPageLoader.count: Int get() = getCount()

/** A copy of the whole list, placeholders included. */
val PhotoPageLoader.synoRioList: List<SynoRioFile> get() = getAllFiles()

/** The file at index, or null past the end. */
fun PhotoPageLoader.getItem(index: Int): SynoRioFile? = runBlocking { GetMovieAtCoroutine(this@getItem, index)() }
