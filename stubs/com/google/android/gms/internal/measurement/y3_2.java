// Stand-in for a Firebase Analytics (measurement) flag-set interface, implemented by B3_2.
package com.google.android.gms.internal.measurement;

public interface y3_2 {
}
