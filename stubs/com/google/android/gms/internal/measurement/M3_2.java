// Stand-in for a Firebase Analytics (measurement) flag-set supplier: v.get() gives the flag set
// (O3_2, seen as P3_2).
package com.google.android.gms.internal.measurement;

public final class M3_2 {
    public static final M3_2 v = new M3_2();

    private M3_2() {
    }

    public Object get() {
        return new O3_2();
    }
}
