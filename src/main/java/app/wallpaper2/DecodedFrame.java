package app.wallpaper2;

import android.graphics.Bitmap;

/**
 * A key frame FrameExtractor decoded: the bitmap, the frame's time, the decoder that made it, the
 * three timings in milliseconds in FrameExtractor's order (the index and sample read, the decode,
 * the conversion to a bitmap: decodeMs is the decoder's time, which VideoWallpaperHelper logs
 * beside the decoder's name), the sample's size in bytes and whether the cached index served it.
 */
public final class DecodedFrame {
    public final Bitmap bitmap;
    public final long positionMs;
    public final String decoder;
    public final long openMs;
    public final long seekMs;
    public final long decodeMs;
    public final int bytes;
    public final boolean cached;

    public DecodedFrame(Bitmap bitmap, long positionMs, String decoder, long openMs, long decodeMs, long seekMs, int bytes, boolean cached) {
        this.bitmap = bitmap;
        this.positionMs = positionMs;
        this.decoder = decoder;
        this.openMs = openMs;
        this.seekMs = seekMs;
        this.decodeMs = decodeMs;
        this.bytes = bytes;
        this.cached = cached;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public long getPositionMs() {
        return positionMs;
    }

    /** The decoder's name (VideoWallpaperHelper's spelling). */
    public String getSource() {
        return decoder;
    }

    public String getDecoder() {
        return decoder;
    }

    public long getOpenMs() {
        return openMs;
    }

    public long getSeekMs() {
        return seekMs;
    }

    public long getDecodeMs() {
        return decodeMs;
    }
}
