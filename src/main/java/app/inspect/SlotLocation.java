package app.inspect;

/**
 * Compose's composition as the merged tooling branch app.aerial.DispatchTask 16 searches it: a group, and the slot in
 * it (null for the group's node).
 * app.aerial.DispatchTask 16 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class SlotLocation {
    public final int group;
    public final Integer slot;

    public SlotLocation(int group, Integer slot) {
        this.group = group;
        this.slot = slot;
    }
}
