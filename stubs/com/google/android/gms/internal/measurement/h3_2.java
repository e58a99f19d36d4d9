// Stand-in for a Firebase Analytics (measurement) flag-set supplier: v.get() gives the flag set
// (j3_2, seen as g3_2).
package com.google.android.gms.internal.measurement;

public final class h3_2 {
    public static final h3_2 v = new h3_2();

    private h3_2() {
    }

    public Object get() {
        return new j3_2();
    }
}
