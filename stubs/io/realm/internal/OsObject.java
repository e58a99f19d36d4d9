package io.realm.internal;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Field;

/** Stand-in for io.realm.internal.OsObject (Realm has no JVM build). */
public final class OsObject {
    private OsObject() {}

    /** Creates and stores a new object of the table's class whose @PrimaryKey field is primaryKey. */
    public static UncheckedRow createWithPrimaryKey(Table table, Object primaryKey) {
        table.sharedRealm.checkInTransaction();
        RealmStore store = table.sharedRealm.store;
        Field pk = RealmStore.primaryKeyField(table.clazz);
        if (pk == null) {
            throw new IllegalStateException(table.getName() + " has no primary key defined.");
        }
        synchronized (store) {
            if (store.findByPrimaryKey(table.clazz, primaryKey) != null) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKey + " .");
            }
            Object object = RealmStore.newInstance(table.clazz);
            RealmStore.write(pk, object, primaryKey);
            store.rows(table.clazz).add(object);
            return new UncheckedRow(table, object);
        }
    }
}
