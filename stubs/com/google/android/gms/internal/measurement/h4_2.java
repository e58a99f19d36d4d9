// Stand-in for a Firebase Analytics (measurement) flag-set interface, implemented by g4_2.
package com.google.android.gms.internal.measurement;

public interface h4_2 {
}
