// Stand-in for a Firebase Analytics (measurement) flag-set interface, implemented by k3_2.
package com.google.android.gms.internal.measurement;

public interface l3_2 {
}
