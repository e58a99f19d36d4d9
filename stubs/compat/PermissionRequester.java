package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Shim: androidx.core.app.ActivityCompat under a name the files use. */
public final class PermissionRequester {
    private PermissionRequester() {}

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
