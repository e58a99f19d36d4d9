// Stand-in for a Firebase Analytics (measurement) flag-set supplier: v.get() gives the flag set
// (J4_2, seen as G4_2).
package com.google.android.gms.internal.measurement;

public final class H4_2 {
    public static final H4_2 v = new H4_2();

    private H4_2() {
    }

    public Object get() {
        return new J4_2();
    }
}
