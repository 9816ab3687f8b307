/*
 * Reads an 8-byte chunk header: a 4-byte type as a big-endian int, then a 4-byte little-endian
 * unsigned size kept in a long.
 */
package app.extractor;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import java.io.IOException;

public final class ChunkHeader {
    public final int type;
    public final long size;

    public ChunkHeader(int type, long size) {
        this.type = type;
        this.size = size;
    }

    public static ChunkHeader readHeader(ExtractorInput input, ParsableByteArray byteSource) throws IOException {
        input.readFully(byteSource.getData(), 0, 8);
        // The scratch array must hold at least 8 bytes, and its position is reset so that the
        // reads start at the bytes just filled.
        byteSource.setPosition(0);
        int chunkType = byteSource.readInt();
        long chunkSize = byteSource.readLittleEndianUnsignedInt();
        return new ChunkHeader(chunkType, chunkSize);
    }
}
