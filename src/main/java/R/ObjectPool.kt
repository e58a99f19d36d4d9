/*
 * Keeps up to a fixed number of reusable instances in an array used as a stack. release and push
 * put an instance on top, acquire takes the most recently added one off, and count is the number
 * of filled slots starting at index 0.
 */
package R

open class ObjectPool<T : Any> : Pool<T> {
    private val items: Array<Any?>
    private var count: Int

    constructor(): this(DEFAULT_MAX_POOL_SIZE)
    constructor(maxPoolSize: Int) {
        // A size of 0 or less throws IllegalArgumentException; the no-argument constructor uses
        // 256.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }

        items = arrayOfNulls(maxPoolSize)
        count = 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        return with(count) {
            if (this > 0) {
                val lastIndex = this - 1
                val item = items[lastIndex] as T
                // Clearing the slot stops the pool from keeping a reference to an instance it has
                // handed out.
                items[lastIndex] = null
                count--
                item
            } else {
                null
            }
        }
    }

    override fun release(instance: T): Boolean {
        // The scan compares by identity over the filled slots only. Releasing the same object
        // twice throws IllegalStateException, while an equal but distinct object is accepted; a
        // full pool returns false and keeps nothing.
        check(!isInPool(instance)) { "Already in the pool!" }
        return if (count < items.size) {
            items[count] = instance
            count++
            true
        } else {
            false
        }
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until count) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }

    // 既にプールにあるかを確認せずに追加する
    open fun push(instance: T) {
        if (count < items.size) {
            items[count] = instance
            count++
        }
    }

    companion object{
        private const val DEFAULT_MAX_POOL_SIZE = 256
    }
}
