package app.wallpaper2;

import androidx.media3.common.Format;

/** The first whole key frame a SampleBuffer caught: its track format, bytes and time in µs. */
public final class Chunk {
    public final Format format;
    public final byte[] data;
    public final long timeUs;

    public Chunk(Format format, byte[] data, long timeUs) {
        this.format = format;
        this.data = data;
        this.timeUs = timeUs;
    }
}
