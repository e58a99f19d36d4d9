package F;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Shim: androidx.core.app.ActivityCompat under its obfuscated name; f = requestPermissions. */
public final class c_2 {
    private c_2() {}

    public static void f(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
