package lru;

import com.bumptech.glide.util.LruCache;

/** com.bumptech.glide.util.LruCache: sizeOf = getSize. */
public class BoundedCache<K, V> extends LruCache<K, V> {
    public BoundedCache(long size) {
        super(size);
    }

    public int sizeOf(V item) {
        return super.getSize(item);
    }

    @Override
    protected final int getSize(V item) {
        return sizeOf(item);
    }
}
