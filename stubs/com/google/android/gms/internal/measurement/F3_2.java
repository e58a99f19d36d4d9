// Stand-in for a Firebase Analytics (measurement) flag-set supplier: v.get() gives the flag set
// (H3_2, seen as E3_2).
package com.google.android.gms.internal.measurement;

public final class F3_2 {
    public static final F3_2 v = new F3_2();

    private F3_2() {
    }

    public Object get() {
        return new H3_2();
    }
}
