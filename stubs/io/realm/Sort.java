package io.realm;

/** Stand-in for io.realm.Sort (Realm has no JVM build). */
public enum Sort {
    ASCENDING,
    DESCENDING
}
