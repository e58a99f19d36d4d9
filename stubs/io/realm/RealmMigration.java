package io.realm;

/** Stand-in for io.realm.RealmMigration (Realm has no JVM build): run when a realm is opened with a higher schema version. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
