// Stand-in for a Firebase Analytics (measurement) flag set; the flags hold the stand-in defaults.
package com.google.android.gms.internal.measurement;

public final class j3_2 implements g3_2 {
    public static final PhenotypeFlag R = new PhenotypeFlag(0L);
    public static final PhenotypeFlag I = new PhenotypeFlag(0L);
    public static final PhenotypeFlag z = new PhenotypeFlag(0L);
    public static final PhenotypeFlag Q = new PhenotypeFlag(0L);
    public static final PhenotypeFlag p = new PhenotypeFlag(0L);
    public static final PhenotypeFlag q = new PhenotypeFlag(0L);
    public static final PhenotypeFlag h = new PhenotypeFlag(0L);
    public static final PhenotypeFlag y = new PhenotypeFlag("");
}
