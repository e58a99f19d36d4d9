package io.realm;

/** Stand-in for io.realm.RealmAnyOperator under its obfuscated name: a value with its RealmAny type. */
public class w_2 {
    final Object value;
    final L_2 type;

    public w_2(Object value, L_2 type) {
        this.value = value;
        this.type = type;
    }
}
