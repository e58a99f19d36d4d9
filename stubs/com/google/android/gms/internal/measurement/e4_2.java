// Stand-in for a Firebase Analytics (measurement) flag-set supplier: v.get() gives the flag set
// (g4_2, seen as h4_2).
package com.google.android.gms.internal.measurement;

public final class e4_2 {
    public static final e4_2 v = new e4_2();

    private e4_2() {
    }

    public Object get() {
        return new g4_2();
    }
}
