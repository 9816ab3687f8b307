package collection;

/**
 * The open-addressing table of JobTracker (SettingsDispatcher kind 12): entries in groups of 8
 * slots, one metadata byte per slot (below 128 = occupied), as kind 12 walks it. Nothing in the
 * app adds to it, so it stays one empty group.
 */
public final class JobSlots {
    private static final long EMPTY_GROUP = 0x80808080808080FFL;

    public Object[] entries = new Object[0];
    public long[] metadata = new long[]{EMPTY_GROUP};

    public final void clear() {
        entries = new Object[0];
        metadata = new long[]{EMPTY_GROUP};
    }
}
