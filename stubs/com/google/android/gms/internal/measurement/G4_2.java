// Stand-in for a Firebase Analytics (measurement) flag-set interface, implemented by J4_2.
package com.google.android.gms.internal.measurement;

public interface G4_2 {
}
