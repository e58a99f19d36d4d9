// Stand-in for Glide's DiskCacheProvider (Engine.LazyDiskCacheProvider).
package diskcache

interface CacheProvider
