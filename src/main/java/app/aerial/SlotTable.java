package app.aerial;

/**
 * Compose's composition as the merged tooling branch app.aerial.DispatchTask 16 searches it: the slot table.
 * app.aerial.DispatchTask 16 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class SlotTable {
    public int groupsSize;

    public abstract SlotReader openReader();
}
