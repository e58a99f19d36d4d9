package io.realm.internal;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmFileException;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Realm's storage (Realm has no JVM build): one in-memory "realm file" per canonical
 * path, holding the model objects per class. The file on disk only carries a small header (marker,
 * schema version, digest of the encryption key), so that File.exists() behaves and a file opened
 * with another key fails like an undecryptable realm. The objects live in memory only.
 * No real counterpart; the io.realm stand-in classes use it.
 */
public final class RealmStore {
    private static final String MARKER = "realm-stand-in";
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    public final String path;
    final String keyDigest;
    public long version;
    int openCount;
    final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<Object>> savedTables;
    private IdentityHashMap<Object, Object> savedObjects;

    private RealmStore(String path, String keyDigest, long version) {
        this.path = path;
        this.keyDigest = keyDigest;
        this.version = version;
    }

    /**
     * Opens the realm file at path. A file missing on disk is a new, empty realm at newVersion
     * (an in-memory leftover for a deleted file is dropped). A file on disk that is not in memory
     * (a run before this process) is opened empty at its stored version.
     */
    public static RealmStore open(String path, byte[] key, long newVersion) {
        String digest = digest(key);
        synchronized (STORES) {
            File file = new File(path);
            RealmStore store = STORES.get(path);
            if (!file.exists()) {
                store = null;
            }
            if (store == null) {
                long version = newVersion;
                if (file.exists()) {
                    String[] header = readHeader(file);
                    if (header == null || !header[2].equals(digest)) {
                        throw new RealmFileException(RealmFileException.Kind.ACCESS_ERROR,
                                "Unable to open a realm at path '" + path + "': Realm file decryption failed.");
                    }
                    version = Long.parseLong(header[1]);
                }
                store = new RealmStore(path, digest, version);
                store.writeHeader();
                STORES.put(path, store);
            } else if (!store.keyDigest.equals(digest)) {
                throw new RealmFileException(RealmFileException.Kind.ACCESS_ERROR,
                        "Unable to open a realm at path '" + path + "': Realm file decryption failed.");
            }
            return store;
        }
    }

    public void retain() {
        synchronized (STORES) {
            openCount++;
        }
    }

    public void release() {
        synchronized (STORES) {
            openCount--;
        }
    }

    /** Deletes the realm file and its in-memory objects; refused while an instance is open. */
    public static boolean delete(String path) {
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            if (store != null && store.openCount > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remember to close() all the instances of the Realm before deleting its file: " + path);
            }
            STORES.remove(path);
            File file = new File(path);
            // Only the file and its .lock file are removed here; Realm's deleteRealm also removes
            // companion files such as the .note file and the .management folder.
            new File(path + ".lock").delete();
            return !file.exists() || file.delete();
        }
    }

    /** Writes a copy of every object into a new realm file at path, encrypted with key. */
    public void copyTo(String destPath, byte[] key) {
        synchronized (STORES) {
            if (new File(destPath).exists()) {
                throw new RealmFileException(RealmFileException.Kind.EXISTS, "File at path '" + destPath + "' already exists");
            }
            RealmStore copy = new RealmStore(destPath, digest(key), version);
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                List<Object> rows = new ArrayList<>();
                for (Object row : entry.getValue()) {
                    rows.add(copyObject(row));
                }
                copy.tables.put(entry.getKey(), rows);
            }
            // Only this header reaches disk, so another process opening the copy finds it empty;
            // Realm's writeCopyTo writes the whole data.
            copy.writeHeader();
            STORES.put(destPath, copy);
        }
    }

    public void writeHeader() {
        File file = new File(path);
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            Files.write(file.toPath(), (MARKER + "\n" + version + "\n" + keyDigest + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RealmFileException(RealmFileException.Kind.PERMISSION_DENIED, "Unable to write " + path + ": " + e);
        }
    }

    private static String[] readHeader(File file) {
        try {
            String[] lines = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n");
            if (lines.length < 3 || !MARKER.equals(lines[0])) {
                return null;
            }
            Long.parseLong(lines[1]);
            return lines;
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    private static String digest(byte[] key) {
        if (key == null) {
            return "-";
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(key)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- rows ----

    /** The live list of stored objects of clazz. */
    public synchronized List<Object> rows(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    public synchronized List<Object> snapshot(Class<?> clazz) {
        return new ArrayList<>(rows(clazz));
    }

    public synchronized void clear(Class<?> clazz) {
        tables.remove(clazz);
    }

    public synchronized void clearAll() {
        tables.clear();
    }

    public synchronized boolean remove(Object object) {
        List<Object> rows = tables.get(object.getClass());
        if (rows == null) {
            return false;
        }
        for (Iterator<Object> it = rows.iterator(); it.hasNext(); ) {
            if (it.next() == object) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    public synchronized boolean contains(Object object) {
        List<Object> rows = tables.get(object.getClass());
        if (rows != null) {
            for (Object row : rows) {
                if (row == object) {
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized Object findByPrimaryKey(Class<?> clazz, Object key) {
        Field pk = primaryKeyField(clazz);
        for (Object row : rows(clazz)) {
            if (sameValue(read(pk, row), key)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Stores a copy of object and returns the stored one. With update, a stored object of the same
     * primary key takes the new values; without, a stored one is a constraint error.
     */
    public synchronized Object put(Object object, boolean update) {
        if (contains(object)) {
            return object;
        }
        Class<?> clazz = object.getClass();
        Field pk = primaryKeyField(clazz);
        if (pk != null) {
            Object existing = findByPrimaryKey(clazz, read(pk, object));
            if (existing != null) {
                if (!update) {
                    throw new io.realm.exceptions.RealmPrimaryKeyConstraintException(
                            "Primary key value already exists: " + read(pk, object) + " .");
                }
                copyFields(object, existing, true);
                return existing;
            }
        }
        // The stored copy is a plain object, not a managed proxy, so setting its fields later
        // changes the stored data even outside a transaction, where Realm would throw
        // IllegalStateException.
        Object copy = copyObject(object);
        rows(clazz).add(copy);
        return copy;
    }

    // ---- transactions ----

    public void begin() {
        writeLock.lock();
        synchronized (this) {
            savedTables = new LinkedHashMap<>();
            savedObjects = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                savedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (Object row : entry.getValue()) {
                    Object saved = newInstance(row.getClass());
                    // The snapshot copies field references, not their contents, so a list or byte
                    // array changed in place during the transaction is not put back by cancel(),
                    // unlike a Realm rollback.
                    copyFields(row, saved, false);
                    savedObjects.put(row, saved);
                }
            }
        }
    }

    public void commit() {
        synchronized (this) {
            savedTables = null;
            savedObjects = null;
        }
        writeLock.unlock();
    }

    /** Puts back the tables and every object's values as they were at begin(). */
    public void cancel() {
        synchronized (this) {
            tables.clear();
            tables.putAll(savedTables);
            for (Map.Entry<Object, Object> entry : savedObjects.entrySet()) {
                copyFields(entry.getValue(), entry.getKey(), false);
            }
            savedTables = null;
            savedObjects = null;
        }
        writeLock.unlock();
    }

    // ---- model objects by reflection ----

    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    /** The instance fields of a model class by name, up to (not including) its RealmObject base. */
    public static Map<String, Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            Map<String, Field> map = new LinkedHashMap<>();
            for (Class<?> k = c; k != null && k != Object.class && k != io.realm.RealmObject.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    // Fields annotated @Ignore are still stored and copied here, whereas Realm
                    // persists only non-static, non-transient fields without @Ignore.
                    if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic() && !map.containsKey(f.getName())) {
                        f.setAccessible(true);
                        map.put(f.getName(), f);
                    }
                }
            }
            return map;
        });
    }

    public static Field field(Class<?> clazz, String name) {
        Field f = fields(clazz).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        return f;
    }

    public static Field primaryKeyField(Class<?> clazz) {
        for (Field f : fields(clazz).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    public static Object read(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void write(Field f, Object object, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    /** A detached deep copy: linked model objects, lists, dates and byte arrays are copied too. */
    @SuppressWarnings("unchecked")
    public static <E> E copyObject(E object) {
        if (object == null) {
            return null;
        }
        E copy = (E) newInstance(object.getClass());
        copyFields(object, copy, true);
        return copy;
    }

    private static void copyFields(Object from, Object to, boolean deep) {
        for (Field f : fields(from.getClass()).values()) {
            Object value = read(f, from);
            write(f, to, deep ? copyValue(value) : value);
        }
    }

    private static Object copyValue(Object value) {
        if (value instanceof io.realm.RealmObject) {
            // A linked model object becomes a nested copy inside its owner and is not added to the
            // rows of its own class, whereas Realm's copyToRealm also stores linked objects in
            // their own tables.
            return copyObject(value);
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(copyValue(element));
            }
            return list;
        }
        return value;
    }

    /** Equality as a query sees it: numbers by value whatever their boxed type. */
    public static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Order as a sort sees it: nulls first, numbers by value, otherwise Comparable. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    // ---- native pointers: handles for the objects that the inlined Realm code passes as longs ----

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, WeakReference<Object>> HANDLES = new ConcurrentHashMap<>();
    private static final Map<Long, Object> PENDING = new ConcurrentHashMap<>();

    /** A handle for object, held weakly. */
    public static long handle(Object object) {
        long id = NEXT_HANDLE.getAndIncrement();
        if (id % 256 == 0) {
            HANDLES.values().removeIf(ref -> ref.get() == null);
        }
        HANDLES.put(id, new WeakReference<>(object));
        return id;
    }

    public static Object byHandle(long id) {
        WeakReference<Object> ref = HANDLES.get(id);
        Object object = ref == null ? null : ref.get();
        if (object == null) {
            throw new IllegalStateException("Invalid native pointer " + id);
        }
        return object;
    }

    /** A handle for object, held strongly until take(id). */
    public static long hold(Object object) {
        long id = NEXT_HANDLE.getAndIncrement();
        PENDING.put(id, object);
        return id;
    }

    public static Object take(long id) {
        Object object = PENDING.remove(id);
        if (object == null) {
            throw new IllegalStateException("Invalid native pointer " + id);
        }
        return object;
    }
}
