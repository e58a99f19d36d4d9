package app.synorio

import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile

// Steps PhotoPageLoader's body calls by name; each runs one of the loader's coroutine bodies.

/** Loads a page again after a prefetch queued it. */
internal suspend fun PhotoPageLoader.retryChunk(page: Int) = loadPage(page)

internal suspend fun PhotoPageLoader.toListCoroutine(): List<SynoRioFile> = ToListCoroutine(this)()

/** The file at index; an index past the list gives an empty placeholder. */
internal suspend fun PhotoPageLoader.getMovieAtCoroutine(index: Int): SynoRioFile =
    GetMovieAtCoroutine(this, index)() ?: SynoRioFile("")
