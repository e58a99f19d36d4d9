// Stand-in for a Firebase Analytics (measurement) flag set; the flags hold the stand-in defaults.
package com.google.android.gms.internal.measurement;

public final class g4_2 implements h4_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag(Boolean.FALSE);
}
