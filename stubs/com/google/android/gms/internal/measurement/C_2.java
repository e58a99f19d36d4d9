// Stand-in for part of the Firebase Analytics (measurement) SDK's embedded rule-script engine. No
// rule script runs here; only the shapes its callers use exist.
// C_2: assigns a value in a scope (h(value) returns the scope).
package com.google.android.gms.internal.measurement;

public interface C_2 {
    Object h(o_2 value);
}
