// Stand-in for a Firebase Analytics (measurement) flag-set interface, implemented by f4_2.
package com.google.android.gms.internal.measurement;

public interface c4_2 {
}
