// Stand-in for the queued setUserProperty call of the Firebase Analytics measurement client
// (j0_2): (client, origin, name, value, setByUser).
package com.google.android.gms.internal.measurement;

public final class l0_2 implements Runnable {
    private final j0_2 client;
    private final String name;
    private final Object value;

    public l0_2(j0_2 client, String origin, String name, Object value, boolean setByUser) {
        this.client = client;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        client.setUserProperty(name, value == null ? null : String.valueOf(value));
    }
}
