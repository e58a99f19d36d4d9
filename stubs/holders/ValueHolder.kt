// Stand-in for the Glide engine's decode job factory inputs (disk cache provider and pool).
package holders

class ValueHolder(@JvmField val cacheProvider: Any?, @JvmField val pool: Any?)
