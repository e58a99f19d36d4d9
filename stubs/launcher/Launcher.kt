// Shim for kotlinx.coroutines launch as compiled with default arguments (coroutines.CoroutineLauncher).
package launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object Launcher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        @Suppress("UNCHECKED_CAST")
        coroutines.CoroutineLauncher.launch(scope, context, block as Function2<Any?, Any?, Any?>, mask)
}
