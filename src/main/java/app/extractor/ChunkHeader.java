package app.extractor;

import app.media.extract.ExtractorInput;
import common.ByteSource;

/**
 * Type and size of one chunk, as read from its header.
 */
public final class ChunkHeader {
    public final int type;
    public final long size;

    public ChunkHeader(int type, long size) {
        this.type = type;
        this.size = size;
    }

    public static ChunkHeader readHeader(ExtractorInput input, ByteSource byteSource) {
        input.readFully(byteSource.data, 0, 8);
        // Reset so the reads below start at the bytes just filled, not at a stale position.
        byteSource.setPosition(0);
        int chunkType = byteSource.readInt();
        long chunkSize = byteSource.readLong();
        return new ChunkHeader(chunkType, chunkSize);
    }
}
