// Stand-in for androidx.collection.LongSparseArray with the internals the code touches
// (the value array, the DELETED marker and the garbage flag), which the real class keeps private.
package app.collection;

public class SparseList<E> {
    public static final Object DELETED = new Object();
    public long[] keys = new long[0];
    public Object[] values = new Object[0];
    public int size;
    public boolean garbage;

    private void gc() {
        int o = 0;
        for (int i = 0; i < size; i++) {
            if (values[i] != DELETED) {
                keys[o] = keys[i];
                values[o] = values[i];
                o++;
            }
        }
        for (int i = o; i < size; i++) {
            values[i] = null;
        }
        size = o;
        garbage = false;
    }

    public int size() {
        if (garbage) gc();
        return size;
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (garbage) gc();
        return (E) values[index];
    }

    /**
     * LongSparseArray keeps its keys sorted and finds them by binary search; this put scans
     * linearly and appends, so indexes follow insertion order.
     */
    public void put(long key, E value) {
        if (garbage) gc();
        for (int i = 0; i < size; i++) {
            if (keys[i] == key) {
                values[i] = value;
                return;
            }
        }
        if (size == keys.length) {
            keys = java.util.Arrays.copyOf(keys, size * 2 + 4);
            values = java.util.Arrays.copyOf(values, size * 2 + 4);
        }
        keys[size] = key;
        values[size++] = value;
    }
}
