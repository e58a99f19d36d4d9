// Stand-in for a Firebase Analytics (measurement) flag-set interface, implemented by j3_2.
package com.google.android.gms.internal.measurement;

public interface g3_2 {
}
