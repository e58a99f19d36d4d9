package io.realm;

import io.realm.internal.RealmStore;

/**
 * Stand-in for io.realm.Realm under its obfuscated name (Realm has no JVM build); every instance
 * is an io.realm.Realm. Y = getDefaultInstance, X = executeTransaction, a0 = where,
 * U = copyFromRealm, D = schema, w = configuration.
 */
public abstract class K_2 extends e_2 {
    public final u_2 D;
    public final X_2 w;

    K_2(X_2 configuration, RealmStore store) {
        super(configuration, store);
        this.w = configuration;
        this.D = new u_2(this);
    }

    public static K_2 Y() {
        return Realm.getDefaultInstance();
    }

    public void X(J_2 transaction) {
        ((Realm) this).executeTransaction(transaction);
    }

    public <E> RealmQuery<E> a0(Class<E> clazz) {
        return ((Realm) this).where(clazz);
    }

    public <E> E U(E object) {
        return ((Realm) this).copyFromRealm(object);
    }
}
