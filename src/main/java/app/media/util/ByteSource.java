package app.media.util;

import androidx.media3.common.util.ParsableByteArray;

/** The sample bytes an extractor hands to a TrackOutput (Media3's ParsableByteArray), read under SampleBuffer's name. */
public final class ByteSource {
    public final ParsableByteArray data;

    public ByteSource(ParsableByteArray data) {
        this.data = data;
    }

    /** Reads length bytes into buffer at offset (ParsableByteArray.readBytes). */
    public void readInto(byte[] buffer, int offset, int length) {
        data.readBytes(buffer, offset, length);
    }
}
