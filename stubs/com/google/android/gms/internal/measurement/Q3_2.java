// Stand-in for a Firebase Analytics (measurement) flag-set interface, implemented by T3_2.
package com.google.android.gms.internal.measurement;

public interface Q3_2 {
}
