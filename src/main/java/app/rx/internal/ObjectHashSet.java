/*
 * Object set kept as an open-addressed array in table, where mask is length minus one and
 * threshold is three quarters of capacity. The array length must be a power of two and set up
 * before add is called. add and shiftBack keep probe chains unbroken, while applyViewOffsets reads
 * table as a View instead.
 */
package app.rx.internal;

import android.view.View;

public final class ObjectHashSet {

    public int mask;
    public int size;
    public int threshold;
    public Object table;

    // Open addressing with linear probing; the table doubles once the threshold is reached
    public void add(Object value) {
        Object[] keys = (Object[]) this.table;
        int mask = this.mask;
        // The hash is multiplied and its high 16 bits are folded into the low ones before masking.
        // A null value throws here, and a duplicate returns without change.
        int hash = value.hashCode() * -1640531527;
        int index = (hash ^ hash >>> 16) & mask;
        Object current = keys[index];
        if (current != null) {
            if (current.equals(value)) {
                return;
            }
            while (true) {
                index = (index + 1) & mask;
                current = keys[index];
                if (current == null) {
                    break;
                }
                if (current.equals(value)) {
                    return;
                }
            }
        }

        keys[index] = value;
        int newSize = this.size + 1;
        this.size = newSize;
        // For example, with 16 slots and threshold 12, the twelfth entry doubles the table to 32
        // slots, mask 31 and threshold 24. The rehash scans the old slots from the end and stops
        // after size entries.
        if (newSize >= this.threshold) {
            Object[] oldKeys = (Object[]) this.table;
            int position = oldKeys.length;
            int newCapacity = position << 1;
            int newMask = newCapacity - 1;
            Object[] newKeys = new Object[newCapacity];
            int remaining = newSize;
            while (remaining-- != 0) {
                Object entry;
                do {
                    position--;
                    entry = oldKeys[position];
                } while (entry == null);
                int entryHash = entry.hashCode() * -1640531527;
                int slot = (entryHash ^ entryHash >>> 16) & newMask;
                while (newKeys[slot] != null) {
                    slot = (slot + 1) & newMask;
                }
                newKeys[slot] = oldKeys[position];
            }

            this.mask = newMask;
            this.threshold = (int) ((float) newCapacity * 0.75F);
            this.table = newKeys;
        }
    }

    public void applyViewOffsets() {
        // Moves the view so its top becomes threshold plus mask and its left becomes size; for top
        // 50, mask 10 and threshold 30, the offset is -10.
        final int offset = threshold - (((View) this.table).getTop() - mask);
        ((View) this.table).offsetTopAndBottom(offset);

        // Offset LEFT and RIGHT
        final int offsetLeft = 0 - (((View) this.table).getLeft() - size);
        ((View) this.table).offsetLeftAndRight(offsetLeft);
    }

    // Removes the entry at index and moves following entries of the probe chain back
    public void shiftBack(int index, int mask, Object[] keys) {
        this.size--;
        while (true) {
            int next = index + 1;
            while (true) {
                next &= mask;
                Object entry = keys[next];
                if (entry == null) {
                    keys[index] = null;
                    return;
                }
                int entryHash = entry.hashCode() * -1640531527;
                int slot = (entryHash ^ entryHash >>> 16) & mask;
                // The entry at next moves into the hole unless its home slot lies cyclically in
                // (index, next]. With mask 7 and a hole at 3, an entry at 4 whose home is 3 moves,
                // but one whose home is 4 stays.
                if (index <= next ? index >= slot || slot > next : index >= slot && slot > next) {
                    keys[index] = entry;
                    index = next;
                    break;
                }
                next++;
            }
        }
    }

}
