package keys;

import items.ItemContent;
import kotlin.ranges.IntProgression;

/**
 * Compose's lazy-list item provider as the merged branch AerialTransmitter 8 builds it: the key-to-index map
 * of the current range.
 * AerialTransmitter 8 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class KeyIndexMap {
    public final IntProgression range;
    public final ItemContent content;

    public KeyIndexMap(IntProgression range, ItemContent content) {
        this.range = range;
        this.content = content;
    }
}
