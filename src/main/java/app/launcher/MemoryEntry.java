package app.launcher;

/**
 * A tile kept in AppTiles.entryCache: valid only for the stamp and canvas width it was drawn for.
 */
public final class MemoryEntry {
    public final long stamp;
    public final int canvasWidth;
    public final String label;
    public final AerialTile tile;

    public MemoryEntry(long stamp, int canvasWidth, String label, AerialTile tile) {
        this.stamp = stamp;
        this.canvasWidth = canvasWidth;
        this.label = label;
        this.tile = tile;
    }
}
