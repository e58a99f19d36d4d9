// Stand-ins for Glide model loader pieces used by one merged class: the loader factory (i = build),
// the multi-loader factory, a loader, its configuration, a size-bounded model cache and the loaders
// built from them.
package loaders

import com.bumptech.glide.util.LruCache

interface Loader

class MultiLoaderFactory

interface LoaderFactory {
    fun i(factories: MultiLoaderFactory?): Loader
}

class LoaderConfig(@JvmField val kind: Int)

class SizedCache(size: Long) : LruCache<Any?, Any?>(size)

class ConfiguredLoader(@JvmField val kind: Int, @JvmField val config: LoaderConfig) : Loader
