/*
 * Passes both extra lookups straight through to IntentCompat.
 */
package intents;

import android.content.Intent;

import androidx.core.content.IntentCompat;

import java.io.Serializable;

/** Shim: androidx.core.content.IntentCompat under a name the files use. */
public final class IntentExtras {
    private IntentExtras() {}

    public static <T> T getParcelableExtra(Intent intent, String name, Class<T> clazz) {
        return IntentCompat.getParcelableExtra(intent, name, clazz);
    }

    public static <T extends Serializable> T getSerializableExtra(Intent intent, String name, Class<T> clazz) {
        return IntentCompat.getSerializableExtra(intent, name, clazz);
    }
}
