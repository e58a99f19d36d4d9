// Stand-in for a Firebase Analytics (measurement) flag-set supplier: v.get() gives the flag set
// (k3_2, seen as l3_2).
package com.google.android.gms.internal.measurement;

public final class i3_2 {
    public static final i3_2 v = new i3_2();

    private i3_2() {
    }

    public Object get() {
        return new k3_2();
    }
}
