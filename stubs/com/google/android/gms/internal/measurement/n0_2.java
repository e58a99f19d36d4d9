// Stand-in for a queued call of the Firebase Analytics measurement client (j0_2) taking a
// string: kind 0 sets the user id.
package com.google.android.gms.internal.measurement;

public final class n0_2 implements Runnable {
    private final j0_2 client;
    private final String value;
    private final int kind;

    public n0_2(j0_2 client, String value, int kind) {
        this.client = client;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) client.setUserId(value);
    }
}
