/*
 * Holds state for a suspended importPhoto call, including a stream, a mutex and a saved int; on
 * resume it records the result, sets the sign bit of label and calls importPhoto again with null
 * and itself.
 */
package app.wallpaper2;

import java.io.FileInputStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileReadContinuation extends g3.c_2 {
    public FileInputStream stream;
    public kotlinx.coroutines.sync.Mutex lock;
    public int savedValue;
    public Object result;
    public int label;
    public final WallpaperController controller;

    public FileReadContinuation(WallpaperController controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.controller.importPhoto(null, this);
    }
}
