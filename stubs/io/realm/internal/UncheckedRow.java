package io.realm.internal;

/** Stand-in for io.realm.internal.UncheckedRow (Realm has no JVM build): one stored object. */
public class UncheckedRow {
    final Table table;
    final Object object;

    UncheckedRow(Table table, Object object) {
        this.table = table;
        this.object = object;
    }
}
