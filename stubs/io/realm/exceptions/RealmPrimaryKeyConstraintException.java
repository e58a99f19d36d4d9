package io.realm.exceptions;

/** Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException (Realm has no JVM build). */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
