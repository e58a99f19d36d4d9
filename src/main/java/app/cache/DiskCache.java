package app.cache;

import java.io.File;

import key.CacheKey;
import resource.CacheResource;

/**
 * Disk-backed cache addressed by {@link CacheKey} values.
 */
public interface DiskCache {
    /**
     * Returns the cached file for a key.
     */
    public File getFile(CacheKey key);

    /**
     * Stores data for a key.
     */
    public void put(CacheKey key, CacheResource resource);
}
