/*
 * Suspension frame for copySurfaceToBitmap. It holds the bitmap, start time, resumed value and
 * label bits across a suspension.
 */
package app.wallpaper;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BitmapContinuation extends ContinuationImpl {
    public Bitmap bitmap;
    public long startTime;
    public Object result;
    public int labelBits;

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        // Stores the resumed value and sets the sign bit of labelBits, then re-enters
        // copySurfaceToBitmap with null and zero arguments and this frame.
        this.result = value;
        this.labelBits |= Integer.MIN_VALUE;
        return WallpaperKt.copySurfaceToBitmap(null, 0, 0, this);
    }

    public BitmapContinuation(Continuation continuation) {
        super(continuation);
    }
}
