package G;

import android.content.Intent;
import android.os.Parcelable;

import androidx.core.content.IntentCompat;

/** Shim: androidx.core.content.IntentCompat under its obfuscated name; a = getParcelableArrayExtra. */
public final class g_2 {
    private g_2() {}

    public static Parcelable[] a(Intent intent, String name, Class<? extends Parcelable> clazz) {
        return IntentCompat.getParcelableArrayExtra(intent, name, clazz);
    }
}
