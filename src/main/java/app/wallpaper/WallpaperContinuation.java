/*
 * Suspension frame for VideoWallpaperHelper.fetchFrame. Its public fields hold that function's
 * working values across a suspension, and label tracks the resume point. On resume it stores the
 * result and calls fetchFrame again with only itself carrying data.
 */
package app.wallpaper;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WallpaperContinuation extends ContinuationImpl {
    public Object result;

    public String path;
    public long positionMs;
    public boolean loaded;
    public int width;
    public int height;
    public Context contextHolder;
    public int label;

    public WallpaperContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return m(obj);
    }

    public final Object m(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // All other arguments are null, zero or false, so what fetchFrame needs when it resumes
        // has to come from this object's fields and result.
        return VideoWallpaperHelper.fetchFrame(null, null, null, null, 0L, false, this);
    }
}
