// Stand-in for a Firebase Analytics (measurement) flag-set supplier: v.get() gives the flag set
// (l4_2, seen as i4_2).
package com.google.android.gms.internal.measurement;

public final class j4_2 {
    public static final j4_2 v = new j4_2();

    private j4_2() {
    }

    public Object get() {
        return new l4_2();
    }
}
