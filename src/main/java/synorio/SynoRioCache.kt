package synorio

import app.synorio.PageLoader
import app.synorio.PhotoPageLoader
import app.synorio.SynoRioListSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The preview's pager of the feed: a PhotoPageLoader that can also be told to fetch one page. */
class SynoRioCache(scope: CoroutineScope, source: SynoRioListSource) : PhotoPageLoader(scope, source) {
    /** Fetches page [page] (from 1) in the background; [force] is taken as the page being unloaded. */
    fun load(page: Int, force: Boolean) {
        scope.launch(Dispatchers.Main) { PageLoader(page, null, this@SynoRioCache)(this) }
    }
}
