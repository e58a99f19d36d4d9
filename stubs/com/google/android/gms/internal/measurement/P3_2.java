// Stand-in for a Firebase Analytics (measurement) flag-set interface, implemented by O3_2.
package com.google.android.gms.internal.measurement;

public interface P3_2 {
}
