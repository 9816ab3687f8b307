/*
 * Iterable over chunks from a source, starting at a fixed position. Each call to iterator builds a
 * new ChunkIterator from the same source, start and parent, so the iterable can be walked
 * repeatedly from the start.
 */
package app.aerial;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ChunkIterable implements Iterable, KMappedMarker {
    public final int start;
    public final AerialFlows parent;
    public final ChunkSource source;

    public ChunkIterable(ChunkSource chunkSource, int start, ChunkExtra extra, AerialFlows aerialFlows) {
        this.source = chunkSource;
        this.start = start;
        this.parent = aerialFlows;
    }

    @Override
    public final Iterator iterator() {
        AerialFlows aerialFlows = this.parent;
        ChunkSource chunkSource = this.source;
        return new ChunkIterator(chunkSource, this.start, null, aerialFlows);
    }
}
