// Stand-ins for Glide Engine's package-private factories and listeners: executors, the job listener,
// the resource release listener, the options of a context, and the decode/engine job factories.
package engine

import android.content.Context
import diskcache.CacheProvider
import executors.TaskExecutor
import modules.AppModule

interface TaskListener
interface ReleaseListener

class ContextOptions(@JvmField val context: Context)

class DecodeTask(@JvmField val cacheProvider: CacheProvider, @JvmField val pool: AppModule)

class EngineTask(
    @JvmField val diskCacheExecutor: TaskExecutor?, @JvmField val sourceExecutor: TaskExecutor?,
    @JvmField val sourceUnlimitedExecutor: TaskExecutor?, @JvmField val animationExecutor: TaskExecutor?,
    @JvmField val listener: TaskListener?, @JvmField val releaseListener: ReleaseListener?, @JvmField val pool: AppModule?
) {
    companion object {
        @JvmField val DEFAULT = EngineTask(null, null, null, null, null, null, null)
    }
}
