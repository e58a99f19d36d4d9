package io.realm;

/** Stand-in for io.realm.RealmAny under its obfuscated name: a query value. */
public class M {
    private final w_2 operator;

    public M(w_2 operator) {
        this.operator = operator;
    }

    public L_2 getType() {
        return operator.type;
    }

    /** The value itself (Realm reads it per type with asInteger() and the like). */
    public Object getValue() {
        return operator.value;
    }
}
