package io.realm.exceptions;

/** Stand-in for io.realm.exceptions.RealmMigrationNeededException (Realm has no JVM build). */
public class RealmMigrationNeededException extends RuntimeException {
    private final String path;

    public RealmMigrationNeededException(String path, String message) {
        super(message);
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
