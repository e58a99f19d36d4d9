// Stand-in for part of the Firebase Analytics (measurement) SDK's embedded rule-script engine. No
// rule script runs here; only the shapes its callers use exist.
// X2_2: an event passed to a rule as a script value.
package com.google.android.gms.internal.measurement;

public final class X2_2 implements o_2 {
    public final c_2 event;

    public X2_2(c_2 event) {
        this.event = event;
    }
}
