package io.realm.internal;

/**
 * Stand-in for io.realm.internal.OsSharedRealm (Realm has no JVM build): one open instance of a
 * realm file (RealmStore), with its write-transaction state.
 */
public final class OsSharedRealm {
    public final RealmStore store;
    private final long nativePtr;
    private boolean inTransaction;
    private boolean closed;

    public OsSharedRealm(RealmStore store) {
        this.store = store;
        store.retain();
        // The pointer is a counter-based handle into RealmStore's weak map, not a native address,
        // so it resolves only through RealmStore.byHandle while this object is reachable.
        this.nativePtr = RealmStore.handle(this);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getPath() {
        return store.path;
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.path);
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.commit();
    }

    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.cancel();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Writes are only allowed inside a write transaction. */
    public void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        store.release();
    }
}
