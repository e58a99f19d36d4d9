// Stand-in for part of the Firebase Analytics (measurement) SDK's embedded rule-script engine. No
// rule script runs here; only the shapes its callers use exist.
// H_2: the command names a handler serves.
package com.google.android.gms.internal.measurement;

public enum H_2 {
}
