/*
 * Wraps a RealmStore in an OsSharedRealm that both subclasses query and write through. openStore
 * runs before a realm is built and brings the file up to the configured schema version. To do so,
 * it runs the migration in its own DynamicRealm transaction and then writes the new version.
 */
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmStore;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Stand-in for io.realm.BaseRealm (obfuscated name; Realm has no JVM build): what Realm and
 * DynamicRealm share. A = applicationContext, B = WRITE_EXECUTOR, y = sharedRealm,
 * c = checkIfValid, a = checkAllowQueriesOnUiThread (queries are allowed everywhere).
 */
public abstract class e_2 implements Closeable {
    public static Context A;
    public static final T6.b_2 B = new T6.b_2();

    final RealmConfiguration configuration;
    public final OsSharedRealm y;

    e_2(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.y = new OsSharedRealm(store);
    }

    /** Opens the file of configuration, running its migration when the stored schema version is lower. */
    static RealmStore openStore(RealmConfiguration configuration) {
        RealmStore store = RealmStore.open(configuration.getPath(), configuration.getEncryptionKey(), configuration.getSchemaVersion());
        long wanted = configuration.getSchemaVersion();
        if (store.version > wanted) {
            throw new IllegalArgumentException("Provided schema version " + wanted + " is less than last set version " + store.version + ".");
        }
        if (store.version < wanted) {
            RealmMigration migration = configuration.getMigration();
            if (migration == null) {
                throw new RealmMigrationNeededException(configuration.getPath(),
                        "Migration is required due to the following errors:\n- Schema version increased from " + store.version + " to " + wanted + ".");
            }
            DynamicRealm realm = new DynamicRealm(configuration, store);
            try {
                realm.beginTransaction();
                if (store.version < wanted) {
                    migration.migrate(realm, store.version, wanted);
                    store.version = wanted;
                    store.writeHeader();
                }
                realm.commitTransaction();
            } finally {
                realm.close();
            }
        }
        return store;
    }

    /**
     * Checks only that the realm is still open, unlike Realm, which also throws
     * IllegalStateException when the instance is used on a thread other than the one that opened
     * it.
     */
    public void c() {
        if (y.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void a() {
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public long getVersion() {
        return y.store.version;
    }

    public boolean isClosed() {
        return y.isClosed();
    }

    public boolean isInTransaction() {
        return !y.isClosed() && y.isInTransaction();
    }

    public void beginTransaction() {
        c();
        y.beginTransaction();
    }

    public void commitTransaction() {
        c();
        y.commitTransaction();
    }

    public void cancelTransaction() {
        c();
        y.cancelTransaction();
    }

    public void deleteAll() {
        c();
        y.checkInTransaction();
        y.store.clearAll();
    }

    /** Writes a copy of this realm's data to destination, a file that must not exist yet. */
    public void writeEncryptedCopyTo(File destination, byte[] key) {
        if (destination == null) {
            throw new IllegalArgumentException("The destination argument cannot be null");
        }
        if (key != null && key.length != 64) {
            throw new IllegalArgumentException("The provided key must be 64 bytes. Yours was: " + key.length);
        }
        c();
        String path;
        try {
            path = destination.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        y.store.copyTo(path, key);
    }

    @Override
    public void close() {
        y.close();
    }
}
