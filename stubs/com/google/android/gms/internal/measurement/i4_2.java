// Stand-in for a Firebase Analytics (measurement) flag-set interface, implemented by l4_2.
package com.google.android.gms.internal.measurement;

public interface i4_2 {
}
