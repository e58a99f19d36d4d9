package key;

/** com.bumptech.glide.load.Key. */
public interface CacheKey extends com.bumptech.glide.load.Key {
}
