package app.diskcache;

import java.io.File;

/**
 * Shim: com.bumptech.glide.disklrucache.DiskLruCache (final, fields private), as app.diskcache.DiskEntry reads
 * it: u = directory, A = valueCount.
 */
public final class c_2 {
    public final File u;
    public final int A;

    public c_2(File directory, int valueCount) {
        this.u = directory;
        this.A = valueCount;
    }
}
