package io.realm;

import io.realm.internal.RealmStore;

/** Stand-in for io.realm.DynamicRealm (Realm has no JVM build): the realm handed to a RealmMigration, inside its write transaction. */
public final class DynamicRealm extends e_2 {
    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }
}
