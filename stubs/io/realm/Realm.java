package io.realm;

import android.content.Context;

import io.realm.internal.RealmStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for io.realm.Realm (Realm has no JVM build): an in-memory database of the app's model
 * objects, one per realm file path (see internal.RealmStore). Queries and writes work on the
 * model objects by reflection over their fields; objects read from a realm are the stored ones,
 * copyFromRealm gives detached copies.
 */
public final class Realm extends K_2 {
    private static RealmConfiguration defaultConfiguration;

    /** Stand-in for io.realm.Realm.Transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(X_2 configuration, RealmStore store) {
        super(configuration, store);
    }

    /**
     * Keeps the application context and sets the default configuration (default.realm in the files
     * dir). Unlike Realm, every call takes the new context, so that each Robolectric application
     * gets its own files dir.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        A = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        setDefaultConfiguration(new RealmConfiguration.Builder(context).build());
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm((X_2) configuration, openStore(configuration));
    }

    /** Deletes the realm file; no instance of it may be open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration.getPath());
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        c();
        return new RealmQuery<>(this, clazz);
    }

    /** Runs transaction in a write transaction: committed when it returns, cancelled when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            if (isInTransaction()) {
                commitTransaction();
            }
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E store(E object, boolean update) {
        c();
        y.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (E) y.store.put(object, update);
    }

    public <E> E copyToRealm(E object) {
        return store(object, false);
    }

    public <E> E copyToRealmOrUpdate(E object) {
        if (RealmStore.primaryKeyField(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return store(object, true);
    }

    public void insert(Object object) {
        store(object, false);
    }

    public void insert(Collection<?> objects) {
        for (Object object : objects) {
            store(object, false);
        }
    }

    public void insertOrUpdate(Object object) {
        store(object, true);
    }

    public void insertOrUpdate(Collection<?> objects) {
        for (Object object : objects) {
            store(object, true);
        }
    }

    /** Deletes every stored object of clazz. */
    public void delete(Class<?> clazz) {
        c();
        y.checkInTransaction();
        y.store.clear(clazz);
    }

    /** Deletes every stored object. */
    public void deleteAll() {
        c();
        y.checkInTransaction();
        y.store.clearAll();
    }

    public <E> E copyFromRealm(E object) {
        c();
        return RealmStore.copyObject(object);
    }

    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        c();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(RealmStore.copyObject(object));
        }
        return copies;
    }
}
