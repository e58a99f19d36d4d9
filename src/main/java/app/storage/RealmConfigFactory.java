/*
 * Builds an X_2 from a W_2 for the given file name and key, also setting d to 3 and e to a
 * StyleHelper of variant 0. Checks run in this order: empty name, null key, then a key length
 * other than 64. Each check fails with IllegalArgumentException before the builder's a() is
 * reached. keyBytes is built once, at class load, from a fixed string using the charset n8.a.a.
 */
package app.storage;

import android.content.Context;

import com.google.android.gms.internal.measurement.K0_2;

import io.realm.W_2;
import io.realm.X_2;

import java.util.Arrays;
import java.util.Locale;

public abstract class RealmConfigFactory {

    // Realm encryption key, must be 64 bytes long
    public static final byte[] keyBytes;

    static {
        byte[] bytes = "REALM_ENCRYPTION_KEY_PLACEHOLDERREALM_ENCRYPTION_KEY_PLACEHOLDER".getBytes(n8.a.a);
        f8.g_2.d("getBytes(...)", bytes);
        keyBytes = bytes;
    }

    public static X_2 createConfig(String name, byte[] key) {
        Context context = io.realm.e_2.A;
        W_2 w_2 = new W_2(context);
        if (name.isEmpty()) {
            throw new IllegalArgumentException("A non-empty filename must be provided");
        }
        w_2.b = name;
        w_2.d = 3L;
        w_2.e = new StyleHelper(0);
        if (key == null) {
            throw new IllegalArgumentException("A non-null key must be provided");
        }
        if (key.length != 64) {
            Locale locale = Locale.US;
            String str = K0_2.g("The provided key must be 64 bytes. Yours was: ", key.length);
            throw new IllegalArgumentException(str);
        }
        // The key is copied, so changing the caller's array afterwards does not affect the
        // configuration.
        w_2.c = Arrays.copyOf(key, key.length);
        return w_2.a();
    }
}
