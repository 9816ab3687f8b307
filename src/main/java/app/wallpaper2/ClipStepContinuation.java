/*
 * Saved state of a suspended WallpaperController.storeFrame call: nine object slots, one long, the
 * last result and a label. m stores the result, sets the sign bit of label and re-enters
 * storeFrame with null and zero arguments, so on resume the fields here are the only state carried
 * back.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import core.Environment;

import java.io.File;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClipStepContinuation extends g3.c_2 {
    public Bitmap L$0;
    public String L$1;
    public Environment L$2;
    public String L$3;
    public String L$4;
    public File L$5;
    public File L$6;
    public Bitmap L$7;
    public Bitmap L$8;
    public long J$0;
    public Object result;
    public int label;
    public final WallpaperController this$0;

    public ClipStepContinuation(final WallpaperController this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object m(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.storeFrame(null, null, 0L, null, this);
    }
}
