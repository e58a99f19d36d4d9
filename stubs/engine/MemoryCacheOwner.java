package engine;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.Resource;

/**
 * Glide's Engine as the eviction path reads it: resourceRecycler.recycle(resource, true) is what
 * Engine.onResourceRemoved does (its ResourceRecycler is package-private in Glide).
 */
public class MemoryCacheOwner implements app.cache.MemoryCache {
    /** Glide's ResourceRecycler.recycle(resource, forceNextFrame). */
    public interface Recycler {
        void recycle(Resource<?> resource, boolean forceNextFrame);
    }

    public final Recycler resourceRecycler;
    private final Engine engine;

    public MemoryCacheOwner(Engine engine) {
        this.engine = engine;
        this.resourceRecycler = (resource, forceNextFrame) -> engine.onResourceRemoved(resource);
    }

    @Override
    public void onResourceRemoved(Resource<?> resource) {
        engine.onResourceRemoved(resource);
    }
}
