// Stand-in for a Firebase Analytics (measurement) flag-set supplier: v.get() gives the flag set
// (B3_2, seen as y3_2).
package com.google.android.gms.internal.measurement;

public final class z3_2 {
    public static final z3_2 v = new z3_2();

    private z3_2() {
    }

    public Object get() {
        return new B3_2();
    }
}
