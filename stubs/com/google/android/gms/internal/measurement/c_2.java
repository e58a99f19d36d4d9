// Stand-in for part of the Firebase Analytics (measurement) SDK's embedded rule-script engine. No
// rule script runs here; only the shapes its callers use exist.
// c_2: an event under evaluation (b = its current data).
package com.google.android.gms.internal.measurement;

public final class c_2 {
    public d_2 b = new d_2();
}
