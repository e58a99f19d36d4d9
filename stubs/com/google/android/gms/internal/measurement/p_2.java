// Stand-in for part of the Firebase Analytics (measurement) SDK's embedded rule-script engine. No
// rule script runs here; only the shapes its callers use exist.
// p_2: a rule, b(scope, args) evaluates it.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface p_2 {
    o_2 b(Object scope, List<?> arguments);
}
