// Stand-in for a Glide model loader holding its model cache (the merged holder of a SizedCache).
package modelcache

import loaders.Loader

class ModelCacheLoader(@JvmField val cache: Any?) : Loader
