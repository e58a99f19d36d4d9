package app.cache;

import engine.MemoryCacheOwner;
import engine.ResourceReference;
import key.CacheKey;
import lru.BoundedCache;

/**
 * Size-limited LRU cache of {@link ResourceReference} values.
 */
public final class LruResourceCache extends BoundedCache<CacheKey, ResourceReference> {
    // Notified when an entry is evicted.
    public MemoryCache memoryCache;

    /**
     * @param size Maximum cache size.
     */
    public LruResourceCache(long size) {
        super(size);
    }

    @Override
    public final int sizeOf(ResourceReference resource) {
        // A null reference still counts as one unit, so every entry uses some of the size limit.
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(CacheKey key, ResourceReference resource) {
        MemoryCache mc = memoryCache;
        // The field is read once. It must hold a MemoryCacheOwner, or this cast fails on eviction.
        if (mc != null && resource != null) ((MemoryCacheOwner) mc).resourceRecycler.recycle(resource, true);
    }
}
