/*
 * Pairs the message with a Kind naming what failed with the file.
 */
package io.realm.exceptions;

/** Stand-in for io.realm.exceptions.RealmFileException (Realm has no JVM build). */
public class RealmFileException extends RuntimeException {
    public enum Kind {
        ACCESS_ERROR,
        PERMISSION_DENIED,
        EXISTS,
        NOT_FOUND
    }

    private final Kind kind;

    public RealmFileException(Kind kind, String message) {
        super(message);
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }

    @Override
    public String toString() {
        return super.toString() + " Kind: " + kind + ".";
    }
}
