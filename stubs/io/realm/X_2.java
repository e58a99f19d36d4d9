package io.realm;

import io.realm.internal.y_2;

import java.io.File;

/** Stand-in for io.realm.RealmConfiguration under its obfuscated name (every configuration is one): j = schemaMediator. */
public class X_2 extends RealmConfiguration {
    public final y_2 j = new y_2();

    X_2(File directory, String fileName, byte[] key, long schemaVersion, RealmMigration migration) {
        super(directory, fileName, key, schemaVersion, migration);
    }
}
