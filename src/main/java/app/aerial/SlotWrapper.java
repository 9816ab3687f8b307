package app.aerial;

/**
 * Compose's composition as the merged tooling branch app.aerial.DispatchTask 16 searches it: a slot value kept inside a
 * wrapper.
 * app.aerial.DispatchTask 16 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class SlotWrapper {
    public final Object value;

    public SlotWrapper(Object value) {
        this.value = value;
    }
}
