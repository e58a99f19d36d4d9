// Stand-in for a Firebase Analytics (measurement) flag-set interface, implemented by H3_2.
package com.google.android.gms.internal.measurement;

public interface E3_2 {
}
