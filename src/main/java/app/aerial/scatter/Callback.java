package app.aerial.scatter;

/**
 * An insertion-ordered set in the packed layout the merged Compose branches of DispatchLambda
 * (0 and 1) read: elements in slots, and one metadata byte per slot in groups of eight (below 128 =
 * occupied, 0x80 = empty). The scan covers groups 0 to metadata.length - 2, eight slots each but
 * seven in the last one, so the capacity is 8 * (metadata.length - 1) - 1.
 */
public final class Callback {
    private static final long EMPTY_GROUP = 0x8080808080808080L;

    public Object[] elements = new Object[7];
    public long[] metadata = {EMPTY_GROUP, -1L};
    private int count;

    /** Adds element unless it is there already. */
    public final boolean add(Object element) {
        for (int i = 0; i < this.count; i++) {
            Object e = this.elements[i];
            if (e == null ? element == null : e.equals(element)) {
                return false;
            }
        }
        if (this.count == this.elements.length) {
            int groups = this.metadata.length;
            long[] metadata = new long[groups + 1];
            System.arraycopy(this.metadata, 0, metadata, 0, groups - 1);
            metadata[groups - 1] = EMPTY_GROUP;
            metadata[groups] = -1L;
            Object[] elements = new Object[8 * groups - 1];
            System.arraycopy(this.elements, 0, elements, 0, this.count);
            this.metadata = metadata;
            this.elements = elements;
        }
        int slot = this.count++;
        this.elements[slot] = element;
        // The slot's byte goes from 0x80 (empty) to 0 (occupied).
        this.metadata[slot >> 3] &= ~(0x80L << ((slot & 7) << 3));
        return true;
    }

    /** add under the name DispatchLambda 0 uses. */
    public final void append(Object element) {
        add(element);
    }

    public final int size() {
        return this.count;
    }

    public final Object get(int index) {
        return this.elements[index];
    }
}
