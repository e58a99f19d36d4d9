package f;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

/** Shim: androidx.activity.result.ActivityResult under its obfuscated name (u = resultCode, v = data). */
public final class a {
    public final int u;
    public final Intent v;

    public a(ActivityResult result) {
        this.u = result.getResultCode();
        this.v = result.getData();
    }
}
