// Stand-in for part of the Firebase Analytics (measurement) SDK's embedded rule-script engine. No
// rule script runs here; only the shapes its callers use exist.
// h_2: a number value (u).
package com.google.android.gms.internal.measurement;

public final class h_2 implements o_2 {
    public final Double u;

    public h_2(Double value) {
        this.u = value;
    }
}
