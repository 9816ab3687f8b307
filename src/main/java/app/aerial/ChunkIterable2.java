package app.aerial;

import java.util.List;

/**
 * Compose's slot-table walk as the merged branch AerialTransmitter 1 reads it: the slots walked from
 * start, with the position moved to an anchor first.
 * AerialTransmitter 1 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class ChunkIterable2 {
    public int start;

    public abstract void seek(int offset);

    public abstract int indexOf(ChunkAnchor anchor);

    /** The indices of the slots from start (AppHelper.collectSlotIndices). */
    public abstract List collectSlotIndices(Object filter, int start, Object until);
}
