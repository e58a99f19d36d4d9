// Shim for Glide's ArrayPool: obtain = get(size, class), release = put(array).
package arraypool

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

interface BufferPool : ArrayPool {
    fun obtain(size: Int, type: Class<ByteArray>): Any = get(size, type)
    fun release(array: ByteArray) = put(array)
}
