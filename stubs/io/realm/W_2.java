package io.realm;

import android.content.Context;

/**
 * Stand-in for io.realm.RealmConfiguration.Builder under its obfuscated name: b = fileName,
 * c = key, d = schemaVersion, e = migration, a = build.
 */
public class W_2 extends RealmConfiguration.Builder {
    public String b = "default.realm";
    public byte[] c;
    public long d;
    public RealmMigration e;

    public W_2(Context context) {
        super(context);
    }

    public X_2 a() {
        name(b);
        if (c != null) {
            encryptionKey(c);
        }
        schemaVersion(d);
        migration(e);
        return (X_2) build();
    }
}
