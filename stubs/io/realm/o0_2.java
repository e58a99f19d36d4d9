package io.realm;

import io.realm.internal.OsResults;

/** Stand-in for io.realm.RealmResults under its obfuscated name: u = realm, v = osResults. */
public class o0_2<E> extends RealmResults<E> {
    public final e_2 u;
    public final OsResults v;

    public o0_2(e_2 realm, OsResults osResults, Class<E> clazz, boolean forValues) {
        super(realm, osResults, clazz);
        this.u = realm;
        this.v = osResults;
    }
}
