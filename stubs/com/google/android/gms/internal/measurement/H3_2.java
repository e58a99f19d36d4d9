// Stand-in for a Firebase Analytics (measurement) flag set; the flags hold the stand-in defaults.
package com.google.android.gms.internal.measurement;

public final class H3_2 implements E3_2 {
    public static final PhenotypeFlag c = new PhenotypeFlag(Boolean.FALSE);
}
