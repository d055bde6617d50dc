/*
 * Implements an open-addressing hash set with linear probing in a power-of-two table, where mask
 * picks the slot and threshold triggers doubling. add and remove both start probing from the mixed
 * hash of hashCode. Removal shifts later entries back instead of leaving markers, so any probe can
 * stop at the first null slot. Elements must be non-null, because hashCode is called on them.
 */
package app.util.concurrent;

public final class ObjectHashSet<T> {
    /**
     * This counts stored elements and is compared against threshold after each insert.
     */
    int size;
    final float loadFactor;
    /**
     * This is always the table length minus one, which works as a slot mask because the length is
     * a power of two.
     */
    int mask;
    int threshold;
    T[] table;

    public ObjectHashSet() {
        this(16, 0.75f);
    }

    static int hash(int value) {
        // The hash scrambles with a multiply, then XORs the top 16 bits into the bottom 16, so the
        // low bits selected by mask also reflect the high bits.
        int mixed = value * (-1640531527);
        return mixed ^ (mixed >>> 16);
    }

    public boolean add(T value) {
        T[] array = this.table;
        int mask = this.mask;
        int index = mask & hash(value.hashCode());
        T current = array[index];
        // Linear probing: stop at the first free slot, or fail if the value is already present
        probe:
        {
            if (current != null) {
                if (current.equals(value)) {
                    return false;
                }
                do {
                    index = (index + 1) & mask;
                    current = array[index];
                    if (current == null) {
                        break probe;
                    }
                } while (!current.equals(value));
                return false;
            }
        }
        array[index] = value;
        int newSize = this.size + 1;
        this.size = newSize;
        // The table resizes once size reaches threshold: with the defaults of 16 and 0.75, the
        // 12th insert doubles the table to 32.
        if (newSize >= this.threshold) {
            resize();
        }
        return true;
    }

    public Object[] toArray() {
        // This returns the backing table itself, null slots included, not a compact array of the
        // elements.
        return this.table;
    }

    void resize() {
        T entry;
        T[] oldTable = this.table;
        int length = oldTable.length;
        // Capacity doubles, and every entry is re-placed by its hash under the new mask, since old
        // slot positions no longer apply.
        int newCapacity = length << 1;
        int newMask = newCapacity - 1;
        Object[] newTable = new Object[newCapacity];
        int remaining = this.size;
        // The loop walks the old table from the end, taking exactly size non-null entries, and
        // stops when remaining reaches zero, so size must match the occupied slots.
        while (true) {
            int next = remaining - 1;
            if (remaining == 0) {
                this.mask = newMask;
                this.threshold = (int) (newCapacity * this.loadFactor);
                this.table = (T[]) newTable;
                return;
            }
            do {
                length--;
                entry = oldTable[length];
            } while (entry == null);
            int slot = newMask & hash(entry.hashCode());
            // Collisions in the new table use the same linear probing as add.
            if (newTable[slot] != null) {
                while (true) {
                    slot = (slot + 1) & newMask;
                    if (newTable[slot] == null) {
                        break;
                    }
                }
            }
            newTable[slot] = oldTable[length];
            remaining = next;
        }
    }

    public boolean remove(T value) {
        T[] array = this.table;
        int mask = this.mask;
        int index = mask & hash(value.hashCode());
        T current = array[index];
        if (current == null) {
            return false;
        }
        if (current.equals(value)) {
            return removeAt(index, array, mask);
        }
        do {
            index = (index + 1) & mask;
            current = array[index];
            if (current == null) {
                return false;
            }
        } while (!current.equals(value));
        return removeAt(index, array, mask);
    }

    boolean removeAt(int index, T[] array, int mask) {
        // size is decremented first, then the gap at index is closed by pulling back later entries
        // of the probe run. The first null slot ends the loop and clears the last vacated
        // position.
        this.size--;
        while (true) {
            int next = index + 1;
            while (true) {
                next &= mask;
                T entry = array[next];
                if (entry == null) {
                    array[index] = null;
                    return true;
                }
                int slot = hash(entry.hashCode()) & mask;
                // Move the entry into the gap unless its home slot lies cyclically in (index, next]
                if (index <= next ? index >= slot || slot > next : index >= slot && slot > next) {
                    // Example with mask 7 and a gap at 2: an entry at 3 with home 3 stays put,
                    // while an entry at 4 with home 2 moves to slot 2, and the gap becomes 4.
                    array[index] = entry;
                    index = next;
                    break;
                }
                next++;
            }
        }
    }

    public ObjectHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Capacity is rounded up to a power of two, so 10 becomes 16, giving a threshold of 12 at
        // load factor 0.75.
        int tableSizeFor = HashCapacity.tableSizeFor(capacity);
        this.mask = tableSizeFor - 1;
        this.threshold = (int) (tableSizeFor * loadFactor);
        this.table = (T[]) new Object[tableSizeFor];
    }
}
