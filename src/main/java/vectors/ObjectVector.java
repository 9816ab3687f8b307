package vectors;

/**
 * Compose's MutableVector as the merged library branches here read it (content, size). Those
 * branches (CecTask 7: the layout-bounds debug refresh) are Compose's own code; the app never
 * builds them.
 */
public class ObjectVector {
    public Object[] content = new Object[16];
    public int size;

    /** Removes the element at index and returns it. */
    public final Object removeAt(int index) {
        Object removed = this.content[index];
        int last = this.size - 1;
        System.arraycopy(this.content, index + 1, this.content, index, last - index);
        this.content[last] = null;
        this.size = last;
        return removed;
    }
}
