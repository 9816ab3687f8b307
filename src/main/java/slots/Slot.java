package slots;

/**
 * Compose's composer internals as the merged branch AerialTransmitter 0 reads them: the slot whose holder and
 * enabled flag that branch sets for the time of its body.
 * AerialTransmitter 0 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class Slot {
    public Holder holder;
    public boolean enabled;
}
