package app.aerial;

import java.util.Collection;

import frames.Frame;
import slots.Slot;

/**
 * Compose's composer internals as the merged branch AerialTransmitter 0 reads them: the composer state
 * whose slot, scope, offsets and frame that branch saves and restores (and whose slot table
 * app.aerial.DispatchTask 16 searches).
 * AerialTransmitter 0 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class AppState {
    public Slot slot;
    public Scope scope;
    public int[] offsets;
    public Frame frame;
    /** The composition's slot table and whether it is composing (app.aerial.DispatchTask 16). */
    public SlotTable slots;
    public boolean composing;
    /** What the tooling search adds after the ancestors (app.aerial.DispatchTask 16). */
    public Collection extras = java.util.Collections.emptyList();

    public final Collection getExtras() {
        return this.extras;
    }

    /** The count app.aerial.Counter kind 0 raises and lowers in pairs (merged library code). */
    public int refreshCount;
}
