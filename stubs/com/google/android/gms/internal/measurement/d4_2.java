// Stand-in for a Firebase Analytics (measurement) flag-set supplier: v.get() gives the flag set
// (f4_2, seen as c4_2).
package com.google.android.gms.internal.measurement;

public final class d4_2 {
    public static final d4_2 v = new d4_2();

    private d4_2() {
    }

    public Object get() {
        return new f4_2();
    }
}
