/*
 * Coroutine body run when the wallpaper screen resumes, with two separate paths. If the screen was
 * neither active nor paused, and a player exists while the settings animation sits at exactly 0,
 * the video is refreshed through VideoWallpaperHelper.refreshVideo. If the screen was active and
 * no player exists, a film request cached by AerialImageLoader is taken once and committed to
 * WallpaperController. The two paths need opposite values of wasActive, so at most one of them
 * runs per call.
 */
package app.wallpaper;

import androidx.media3.exoplayer.ExoPlayer;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import aerial.mitv.AerialLog;
import app.wallpaper2.FramePair;
import app.wallpaper2.WallpaperController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import java.util.concurrent.ConcurrentHashMap;
import androidx.compose.animation.core.Animatable;
import kotlin.collections.ArrayDeque;

public final class WallpaperResumeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean wasActive;
    public final boolean isPaused;
    public final Animatable settings;
    public final MutableState pickerState;
    public final CoroutineScope source;
    public final PlayerHolder wallpaperHolder;
    public final MutableState playingState;
    public final Context context;
    public final MutableState framesState;
    public final MutableState reportState;
    public final MutableState restartState;

    public WallpaperResumeTask(boolean wasActive, boolean isPaused, Animatable settings, MutableState pickerState, CoroutineScope source, PlayerHolder wallpaperHolder, MutableState playingState, Context context, MutableState framesState, MutableState reportState, MutableState restartState, Continuation continuation) {
        super(2, continuation);
        this.wasActive = wasActive;
        this.isPaused = isPaused;
        this.settings = settings;
        this.pickerState = pickerState;
        this.source = source;
        this.wallpaperHolder = wallpaperHolder;
        this.playingState = playingState;
        this.context = context;
        this.framesState = framesState;
        this.reportState = reportState;
        this.restartState = restartState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        WallpaperResumeTask task = (WallpaperResumeTask) k((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously and its return value is dropped, so invoke always returns
        // Unit.
        task.m(unit);

        return unit;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return k(completion, value);
    }

    public Continuation k(Continuation continuation, Object obj) {
        return new WallpaperResumeTask(this.wasActive, this.isPaused, this.settings, this.pickerState, this.source, this.wallpaperHolder, this.playingState, this.context, this.framesState, this.reportState, this.restartState, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        return m(obj);
    }

    public Object m(Object obj) {
        P.f_2.b0(obj);

        // A paused screen skips the refresh entirely.
        if (!this.wasActive && !this.isPaused) {
            ConcurrentHashMap concurrentHashMap = VideoWallpaperHelper.frameCache;
            // The comparison with 0.0f is exact, so a value still animating, even slightly above
            // zero, prevents the refresh.
            if ((ExoPlayer) this.pickerState.getValue() != null && ((Number) this.settings.getValue()).floatValue() == 0.0f) {
                VideoWallpaperHelper.refreshVideo(this.source, this.pickerState, this.wallpaperHolder, this.playingState, this.context, this.framesState, this.reportState, this.restartState);
            }
        }

        // This path runs only when no player is present; with a player, a cached film request
        // stays in place.
        if (this.wasActive) {
            ConcurrentHashMap concurrentHashMap2 = VideoWallpaperHelper.frameCache;
            if ((ExoPlayer) this.pickerState.getValue() == null) {
                FilmRequest filmRequest = AerialImageLoader.cachedImage;
                if (filmRequest != null) {
                    // The cache is cleared before the commit, so a request is used at most once,
                    // even when commitPrepared returns false.
                    AerialImageLoader.cachedImage = null;
                    WallpaperController wallpaperController = WallpaperController.instance;
                    FramePair framePair = filmRequest.prepared;
                    String film = filmRequest.film;
                    // The log line is written only when commitPrepared reports success; a failed
                    // commit is silent.
                    if (wallpaperController.commitPrepared(filmRequest.position, framePair, film)) {
                        ArrayDeque entries = AerialLog.entries;
                        AerialLog.log("video wallpaper: back from the screensaver onto its picture (" + filmRequest.film + " at " + filmRequest.position + " ms)");
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
