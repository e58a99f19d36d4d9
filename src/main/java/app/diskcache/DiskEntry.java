/*
 * Per-key record holding cache.A lengths plus one plain and one ".tmp" file per index under
 * cache.u; editor and readable start as null and false.
 */
package app.diskcache;

import G6.k_2;
import app.diskcache.c_2;

import java.io.File;

public final class DiskEntry {
    public final c_2 cache;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public final String key;
    public k_2 editor;
    public boolean readable;

    public DiskEntry(c_2 cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[cache.A];
        this.cleanFiles = new File[cache.A];
        this.dirtyFiles = new File[cache.A];
        // One builder is reused for all names: for key "a" and index 1 the files are "a.1" and
        // "a.1.tmp", and setLength trims back to "a." before the next index.
        final StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        final int length = sb.length();
        for (int i = 0; i < cache.A; ++i) {
            sb.append(i);
            this.cleanFiles[i] = new File(cache.u, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i] = new File(cache.u, sb.toString());
            sb.setLength(length);
        }
    }

    /**
     * Puts a space before each length, so {3, 10} gives " 3 10".
     */
    public final String lengthsToString() {
        final StringBuilder sb = new StringBuilder();
        for (final long n : this.lengths) {
            sb.append(' ');
            sb.append(n);
        }
        return sb.toString();
    }
}
