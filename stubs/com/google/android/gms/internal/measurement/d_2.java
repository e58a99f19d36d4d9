// Stand-in for part of the Firebase Analytics (measurement) SDK's embedded rule-script engine. No
// rule script runs here; only the shapes its callers use exist.
// d_2: the data of an event under evaluation.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class d_2 implements Cloneable {
    public HashMap<String, Object> params = new HashMap<>();

    @Override
    public d_2 clone() {
        try {
            d_2 copy = (d_2) super.clone();
            copy.params = new HashMap<>(params);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
