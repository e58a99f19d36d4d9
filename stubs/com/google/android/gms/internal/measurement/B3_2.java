// Stand-in for a Firebase Analytics (measurement) flag set; the flags hold the stand-in defaults.
package com.google.android.gms.internal.measurement;

public final class B3_2 implements y3_2 {
    public static final PhenotypeFlag b = new PhenotypeFlag(Boolean.FALSE);
}
