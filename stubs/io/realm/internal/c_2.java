package io.realm.internal;

/** Stand-in for io.realm.internal.ColumnInfo (obfuscated name); the stand-in reads fields by name, so it holds only the class. */
public class c_2 {
    final Class<?> clazz;

    public c_2(Class<?> clazz) {
        this.clazz = clazz;
    }
}
