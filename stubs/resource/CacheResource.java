package resource;

/** com.bumptech.glide.load.engine.cache.DiskCache.Writer. */
public interface CacheResource extends com.bumptech.glide.load.engine.cache.DiskCache.Writer {
}
