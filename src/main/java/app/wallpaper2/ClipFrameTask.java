/*
 * Task that keeps one clip's images on disk and hands back blurred copies, in two modes picked by
 * the order of constructor arguments. In mode 0 it returns a "glass" image, decoding the file when
 * present and otherwise blurring the bitmap and saving the result there as PNG. In mode 1 it saves
 * the bitmap itself as JPEG and returns it paired with a fresh blur. Save errors are logged and do
 * not stop the image from being returned. k copies the task for a new continuation, and i runs m
 * on that copy.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import aerial.mitv.AerialLog;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClipFrameTask extends g3.i_2 implements Function2<Object, Object, Object> {
    public final int mode;
    public final Bitmap bitmap;
    public final File file;
    public Object value;

    /**
     * Bitmap first selects mode 1, which saves the frame as JPEG.
     */
    public ClipFrameTask(final Bitmap bitmap, final File file, final Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.file = file;
        this.mode = 1;
    }

    /**
     * File first selects mode 0, which returns glass from the file or from a new blur.
     */
    public ClipFrameTask(final File file, final Bitmap bitmap, final Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.bitmap = bitmap;
        this.mode = 0;
    }

    @Override
    public final Continuation k(final Continuation continuation, final Object o) {
        // Each copy is built through the constructor matching its mode, which is how the mode
        // carries over; o is kept in value.
        switch (this.mode) {
            default: {
                final ClipFrameTask clipFrameTask = new ClipFrameTask(this.file, this.bitmap, continuation);
                clipFrameTask.value = o;
                return clipFrameTask;
            }
            case 1: {
                final ClipFrameTask clipFrameTask2 = new ClipFrameTask(this.bitmap, this.file, continuation);
                clipFrameTask2.value = o;
                return clipFrameTask2;
            }
        }
    }

    @Override
    public final Object i(final Object o, final Object o2) {
        switch (this.mode) {
            default: {
                return ((ClipFrameTask) this.k((Continuation) o2, (CoroutineScope) o)).m(Z2.o_2.a);
            }
            case 1: {
                return ((ClipFrameTask) this.k((Continuation) o2, (CoroutineScope) o)).m(Z2.o_2.a);
            }
        }
    }

    @Override
    public final Object m(final Object o) {
        switch (this.mode) {
            default: {
                P.f_2.b0(o);
                final Bitmap glass;
                // An existing file is decoded and returned without looking at bitmap, so an old
                // file keeps being used until it is removed; decodeFile gives null when the file
                // can't be decoded.
                if (this.file.exists()) {
                    glass = BitmapFactory.decodeFile(this.file.getPath());
                } else {
                    final long nanoTime = System.nanoTime();
                    final float[] vignetteAlphas = ImageUtils.vignetteAlphas;
                    glass = ImageUtils.blurredThumbnail(this.bitmap);
                    // The nanoTime difference divided by 1,000,000 gives whole milliseconds, so
                    // 42,700,000 ns logs as 42 ms.
                    AerialLog.log("clip glass made in " + (System.nanoTime() - nanoTime) / 1000000L + " ms");
                    Object result;
                    try {
                        final FileOutputStream fileOutputStream = new FileOutputStream(this.file);
                        final boolean compressed;
                        try {
                            // PNG is lossless, so the quality of 100 has no effect on the output.
                            compressed = glass.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        }
                        catch (Throwable t) {
                            // close the stream, keeping the compress failure as the one thrown
                            try {
                                throw t;
                            }
                            finally {
                                k.z_2.k(fileOutputStream, t);
                            }
                        }
                        // Reached only after compress returns; a close failure goes to the outer
                        // catch and is logged like a compress failure.
                        fileOutputStream.close();
                        // A false return from compress is stored as is and is not logged below.
                        result = compressed;
                    }
                    catch (Throwable t2) {
                        result = P.f_2.t(t2);
                    }
                    final Throwable failure = Z2.k_2.a(result);
                    if (failure != null) {
                        Log.w("AerialWallpaper", "could not keep the clip's glass", failure);
                    }
                }
                return glass;
            }
            case 1: {
                P.f_2.b0(o);
                Object result;
                try {
                    final FileOutputStream fileOutputStream = new FileOutputStream(this.file);
                    final boolean compressed;
                    try {
                        // JPEG at quality 90 is lossy, so the saved frame is not an exact copy of
                        // bitmap.
                        compressed = this.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    }
                    catch (Throwable t) {
                        // close the stream, keeping the compress failure as the one thrown
                        try {
                            throw t;
                        }
                        finally {
                            k.z_2.k(fileOutputStream, t);
                        }
                    }
                    fileOutputStream.close();
                    result = compressed;
                }
                catch (Throwable t2) {
                    result = P.f_2.t(t2);
                }
                final Throwable failure = Z2.k_2.a(result);
                if (failure != null) {
                    Log.w("AerialWallpaper", "could not keep the film's frame", failure);
                }
                // The blur is made from the in-memory bitmap whether or not the save worked.
                final Bitmap blurredThumbnail = ImageUtils.blurredThumbnail(this.bitmap);
                return new Pair(this.bitmap, blurredThumbnail);
            }
        }
    }
}
