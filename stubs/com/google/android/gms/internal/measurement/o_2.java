// Stand-in for part of the Firebase Analytics (measurement) SDK's embedded rule-script engine. No
// rule script runs here; only the shapes its callers use exist.
// o_2: a script value.
package com.google.android.gms.internal.measurement;

public interface o_2 {
}
