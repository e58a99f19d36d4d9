/*
 * Subclass of e_2 that adds a long size field, zero until set.
 */
package app.bytes;

import E0.e_2;

public final class Blob extends e_2 {
    public long size;

    public Blob(int n) {
        super(n);
    }
}
