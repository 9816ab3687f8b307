/*
 * Holds state for a suspended writeFrame call; on resume it records the result, sets the sign bit
 * of label and calls writeFrame again with null arguments and itself as the continuation.
 */
package app.wallpaper2;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WallpaperContinuation extends g3.c_2 {
    public String key;
    public Function0 action;
    public Object result;
    public int label;
    public final WallpaperController controller;

    public WallpaperContinuation(WallpaperController controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.controller.writeFrame(null, null, null, this);
    }
}
