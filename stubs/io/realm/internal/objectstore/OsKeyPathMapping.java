package io.realm.internal.objectstore;

/** Stand-in for io.realm.internal.objectstore.OsKeyPathMapping (Realm has no JVM build): field names are used as they are. */
public class OsKeyPathMapping {
}
