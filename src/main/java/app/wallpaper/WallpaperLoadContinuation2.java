/*
 * Carries showFrameAfterDelay's locals, such as the delay, wallpaper path, timestamp and pending
 * wallpaper pair, across a suspension, and re-enters that method through invokeSuspend when
 * resumed.
 */
package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import kotlin.Pair;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;

// Suspended state of VideoWallpaperHelper.showFrameAfterDelay.
public final class WallpaperLoadContinuation2 extends ContinuationImpl {
    public long delay;
    public String wallpaperPath;
    public PlayerHolder settings;
    public Animatable repository;
    public MutableState<?> wallpaperState;
    public MutableState<?> filmsState;
    public long lastUpdated;
    public Pair<String, ?> pendingWallpaper;

    public WallpaperLoadContinuation2(Continuation continuation) {
        super(continuation);
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit of label set, showFrameAfterDelay follows Kotlin's convention of
        // resuming from this object's saved fields rather than from the null arguments passed
        // below.
        this.label |= Integer.MIN_VALUE;
        return VideoWallpaperHelper.showFrameAfterDelay(null, null, null, null, null, null, null, null, this);
    }
}
