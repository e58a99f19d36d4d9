// Stand-in for part of the Firebase Analytics (measurement) SDK's embedded rule-script engine. No
// rule script runs here; only the shapes its callers use exist.
// L1_2: i(scope) checks a scope is given, k(number) = the number as an int (NaN and
// infinities give 0).
package com.google.android.gms.internal.measurement;

public final class L1_2 {
    private L1_2() {
    }

    public static void i(Object scope) {
        if (scope == null) throw new IllegalArgumentException("scope");
    }

    public static int k(Double value) {
        double d = value;
        if (Double.isNaN(d) || Double.isInfinite(d) || d == 0.0) return 0;
        return (int) ((d > 0 ? 1 : -1) * Math.floor(Math.abs(d)));
    }
}
