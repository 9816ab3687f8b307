/*
 * Keeps the locals of a suspended VideoWallpaperHelper.buildPlayer call in public fields so they
 * survive suspension; on resumption invokeSuspend stores the result and calls buildPlayer again
 * with this object as its continuation.
 */
package app.wallpaper;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.animation.core.Animatable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of VideoWallpaperHelper.buildPlayer.
public final class ApplyWallpaperContinuation extends ContinuationImpl {
    public MutableState<?> filmsFlow;
    public MutableState<?> wallpaperFlow;
    public Context context;
    public Animatable repository;
    public CoroutineScope scope;
    public MutableState<?> bitmapFlow;
    public MutableState<?> settingsFlow;

    public ApplyWallpaperContinuation(Continuation continuation) {
        super(continuation);
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Under Kotlin's coroutine convention the sign bit of label marks a resumption, so
        // buildPlayer reads its state from this object rather than from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return VideoWallpaperHelper.buildPlayer(null, null, null, null, null, null, null, this);
    }
}
