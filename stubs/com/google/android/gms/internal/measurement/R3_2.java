// Stand-in for a Firebase Analytics (measurement) flag-set supplier: v.get() gives the flag set
// (T3_2, seen as Q3_2).
package com.google.android.gms.internal.measurement;

public final class R3_2 {
    public static final R3_2 v = new R3_2();

    private R3_2() {
    }

    public Object get() {
        return new T3_2();
    }
}
