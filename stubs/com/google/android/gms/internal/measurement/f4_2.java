// Stand-in for a Firebase Analytics (measurement) flag set; the flags hold the stand-in defaults.
package com.google.android.gms.internal.measurement;

public final class f4_2 implements c4_2 {
    public static final PhenotypeFlag e = new PhenotypeFlag("");
}
