package app.paging

import S8.Q_2
import app.api.ApiCaller
import app.cloud.CloudRequests
import app.log.Logger
import app.synorio.SynoRioListSource
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFileListData
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs a page body (a Java state machine) and executes the feed call it built, off the main thread. */
@Suppress("UNCHECKED_CAST")
internal suspend fun runPage(body: (W7.d_2) -> Any?): Q_2<SynoRioFileListData>? {
    val built = suspendCoroutineUninterceptedOrReturn<Any?> { c -> body(W7.d_2.Wrap.of(c.intercepted(), W7.d_2::class.java) as W7.d_2) }
    return withContext(Dispatchers.IO) {
        if (built is S8.e_2<*>) ApiCaller.execute(built as S8.e_2<SynoRioFileListData>, null) else built
    } as Q_2<SynoRioFileListData>?
}

/**
 * A list source whose subclass builds the feed call of one page in [load]; the call is executed
 * here, so the pager receives the server's answer. (mask, marker) are the Kotlin
 * default-arguments constructor's; the defaults are always taken.
 */
abstract class ListLoader(mask: Int, marker: Boolean) : SynoRioListSource {
    @JvmField val requests: Any = CloudRequests()
    @JvmField val logger: Any = Logger()

    abstract fun load(page: Int, continuation: W7.d_2): Any?

    override suspend fun loadPage(page: Int): Q_2<SynoRioFileListData>? = runPage { load(page, it) }
}

/** As [ListLoader], for the sources whose page body is named loadPage. */
abstract class PagedLoader(mask: Int, marker: Boolean) : SynoRioListSource {
    @JvmField val cloudRequests: Any = CloudRequests()

    abstract fun loadPage(page: Int, continuation: W7.d_2): Any?

    override suspend fun loadPage(page: Int): Q_2<SynoRioFileListData>? = runPage { loadPage(page, it) }
}
