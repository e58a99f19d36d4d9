package app.cache;

/** com.bumptech.glide.load.engine.cache.MemoryCache.ResourceRemovedListener. */
public interface MemoryCache extends com.bumptech.glide.load.engine.cache.MemoryCache.ResourceRemovedListener {
}
