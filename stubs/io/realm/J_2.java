package io.realm;

/** Stand-in for io.realm.Realm.Transaction under its obfuscated name: c = execute. */
public interface J_2 extends Realm.Transaction {
    void c(K_2 realm);

    @Override
    default void execute(Realm realm) {
        c(realm);
    }
}
