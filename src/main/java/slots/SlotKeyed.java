package slots;

import java.util.List;

/**
 * Compose's slot-table walk as the merged branch AerialTransmitter 1 reads it: the transitions after
 * the last collected index.
 * AerialTransmitter 1 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class SlotKeyed {
    public abstract List collectSlotTransitions(Integer lastIndex);
}
