package R

/** androidx.core.util.Pools.Pool. */
typealias Pool<T> = androidx.core.util.Pools.Pool<T>
