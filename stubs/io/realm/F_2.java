package io.realm;

/** Stand-in for the iterator of io.realm.RealmResults under its obfuscated name. */
public class F_2 extends io.realm.internal.q_2 {
    public F_2(RealmResults<?> results) {
        super(results.results);
    }
}
