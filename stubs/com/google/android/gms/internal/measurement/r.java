// Stand-in for part of the Firebase Analytics (measurement) SDK's embedded rule-script engine. No
// rule script runs here; only the shapes its callers use exist.
// r: a function-call value (u = function name, v = arguments).
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class r implements o_2 {
    public final String u;
    public final List<o_2> v;

    public r(String name, List<o_2> arguments) {
        this.u = name;
        this.v = arguments;
    }
}
