package entries;

/**
 * Compose's slot-table walk as the merged branch AerialTransmitter 1 reads it: one collected entry.
 * AerialTransmitter 1 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class SlotEntry {
    public final Object key;
    public final Integer index;

    public SlotEntry(Object key, Integer index) {
        this.key = key;
        this.index = index;
    }
}
