/*
 * Holds a frame bitmap together with a preview bitmap, both fixed at construction.
 */
package app.wallpaper2;

import android.graphics.Bitmap;

public final class FramePair {
    public final Bitmap frame;
    public final Bitmap preview;

    public FramePair(Bitmap frame, Bitmap preview) {
        p3.j_2.e(frame, "frame");
        this.frame = frame;
        this.preview = preview;
    }
}
