package io.realm.internal;

import java.util.List;

/**
 * Stand-in for io.realm.internal.RealmProxyMediator (obfuscated name): l = isEmbedded,
 * j = getSimpleClassName, m = newInstance(class, realm, row, columnInfo, acceptDefaultValue, excludeFields).
 */
public class y_2 {
    /** No model class of the stand-in is embedded. */
    public boolean l(Class<?> clazz) {
        return false;
    }

    public String j(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    /** The stored object of row (the stand-in keeps model objects themselves as rows). */
    public Object m(Class<?> clazz, Object realm, UncheckedRow row, c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        return clazz.cast(row.object);
    }
}
