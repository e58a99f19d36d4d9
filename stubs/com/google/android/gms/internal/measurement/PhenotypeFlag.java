// Stand-in for one Firebase Analytics (measurement) configuration flag: a() = its value. There is
// no Google configuration service here, so every flag keeps the stand-in default (false, 0, "").
package com.google.android.gms.internal.measurement;

public final class PhenotypeFlag {
    private final Object value;

    public PhenotypeFlag(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
