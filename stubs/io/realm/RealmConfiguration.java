package io.realm;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

/** Stand-in for io.realm.RealmConfiguration (Realm has no JVM build): file, key, schema version and migration of a realm. */
public class RealmConfiguration {
    private final File directory;
    private final String fileName;
    private final byte[] key;
    private final long schemaVersion;
    private final RealmMigration migration;

    RealmConfiguration(File directory, String fileName, byte[] key, long schemaVersion, RealmMigration migration) {
        this.directory = directory;
        this.fileName = fileName;
        this.key = key;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
    }

    public File getRealmDirectory() {
        return directory;
    }

    public String getRealmFileName() {
        return fileName;
    }

    /** The canonical path of the realm file. */
    public String getPath() {
        // Resolves the file against the builder's directory, which can be null here, since
        // Builder.directory accepts anything.
        File file = new File(directory, fileName);
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            // Falls back to the absolute path, where Realm throws a RealmFileException of kind
            // ACCESS_ERROR.
            return file.getAbsolutePath();
        }
    }

    public byte[] getEncryptionKey() {
        return key == null ? null : Arrays.copyOf(key, key.length);
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    /** Stand-in for io.realm.RealmConfiguration.Builder. */
    public static class Builder {
        private File directory;
        private String fileName = "default.realm";
        private byte[] key;
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
            this(e_2.A);
        }

        Builder(Context context) {
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = context.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            fileName = filename;
            return this;
        }

        /**
         * Stores the directory without checks and creates nothing, unlike Realm, which rejects a
         * null directory, a plain file or an unwritable one, and creates one that is missing.
         */
        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            if (key.length != 64) {
                throw new IllegalArgumentException(String.format(Locale.US, "The provided key must be %s bytes. Yours was: %s", 64, key.length));
            }
            this.key = Arrays.copyOf(key, key.length);
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        /**
         * Accepts null, where Realm throws IllegalArgumentException.
         */
        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new X_2(directory, fileName, key, schemaVersion, migration);
        }
    }
}
