package app.aerial;

/**
 * Compose's composition as the merged tooling branch app.aerial.DispatchTask 16 searches it: a reader over the slot
 * table; each group takes five ints in groups, the fifth its data start.
 * app.aerial.DispatchTask 16 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class SlotReader {
    public int[] groups;
    public int groupsSize;
    public int slotsSize;

    public abstract boolean isNode(int group);

    public abstract Object node(int group);

    public abstract Object slot(int group, int index);

    public abstract void close();

    /** The groups enclosing group (and its slot, null for the node), innermost first. */
    public abstract java.util.List ancestors(int group, Integer slot);
}
