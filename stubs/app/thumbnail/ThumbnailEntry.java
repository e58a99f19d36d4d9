// Stand-in for RecyclerView's ViewInfoStore.InfoRecord (pooled pre/post layout info of a holder).
package app.thumbnail;

import androidx.core.util.Pools;

import app.layout.HolderInfo;

public final class ThumbnailEntry {
    public static final Pools.SimplePool<ThumbnailEntry> POOL = new Pools.SimplePool<>(20);
    public int flags;
    public HolderInfo preInfo;
    public HolderInfo postInfo;

    public static ThumbnailEntry obtain() {
        ThumbnailEntry entry = POOL.acquire();
        return entry == null ? new ThumbnailEntry() : entry;
    }
}
