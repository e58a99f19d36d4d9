// Stand-in for a queued call of the Firebase Analytics measurement client (j0_2): kind 1 sets
// analytics collection on or off (value a Boolean), kind 2 registers an event listener (value
// an h0_2).
package com.google.android.gms.internal.measurement;

public final class k0_2 implements Runnable {
    private final j0_2 client;
    private final Object value;
    private final int kind;

    public k0_2(j0_2 client, Object value, int kind) {
        this.client = client;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            client.setCollectionEnabled((Boolean) value);
        } else if (kind == 2) {
            synchronized (client.e) {
                client.e.add(value);
            }
        }
    }
}
