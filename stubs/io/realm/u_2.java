package io.realm;

import io.realm.internal.Table;
import io.realm.internal.c_2;
import io.realm.internal.objectstore.OsKeyPathMapping;

/** Stand-in for io.realm.RealmSchema under its obfuscated name: e = keyPathMapping, e(class) = getTable, b(class) = getColumnInfo. */
public class u_2 {
    public final OsKeyPathMapping e = new OsKeyPathMapping();
    private final e_2 realm;

    u_2(e_2 realm) {
        this.realm = realm;
    }

    public Table e(Class<?> clazz) {
        return new Table(realm.y, clazz);
    }

    public c_2 b(Class<?> clazz) {
        return new c_2(clazz);
    }
}
