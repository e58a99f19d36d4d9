package io.realm.internal;

/** Stand-in for io.realm.internal.Table (Realm has no JVM build): the stored objects of one model class. */
public final class Table {
    final OsSharedRealm sharedRealm;
    final Class<?> clazz;

    public Table(OsSharedRealm sharedRealm, Class<?> clazz) {
        this.sharedRealm = sharedRealm;
        this.clazz = clazz;
    }

    public String getName() {
        return "class_" + clazz.getSimpleName();
    }
}
