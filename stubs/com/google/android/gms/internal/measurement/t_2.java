// Stand-in for part of the Firebase Analytics (measurement) SDK's embedded rule-script engine. No
// rule script runs here; only the shapes its callers use exist.
// t_2: a command handler (a = its commands; b(name, scope, args) runs one).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public abstract class t_2 {
    public final ArrayList<H_2> a = new ArrayList<>();

    public abstract o_2 b(String name, Object scope, List<?> arguments);
}
