// Stand-in for the Firebase Analytics wrapper around an app's measurement event listener.
package com.google.android.gms.internal.measurement;

public final class h0_2 {
    public final Object listener;

    public h0_2(Object listener) {
        this.listener = listener;
    }
}
