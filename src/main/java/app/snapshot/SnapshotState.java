package app.snapshot;

/**
 * The counted state app.aerial.Counter (its nonzero kinds, merged library code) raises and lowers
 * in pairs. The app never builds that branch, and nothing in the app makes this type.
 */
public final class SnapshotState {
    public int count;
}
