// Stand-in for a Firebase Analytics measurement feature-flag check (short name v4_2.a()); no
// flag is on here.
package com.google.android.gms.internal.measurement;

public final class v4_2 {
    private v4_2() {
    }

    public static boolean a() {
        return false;
    }
}
