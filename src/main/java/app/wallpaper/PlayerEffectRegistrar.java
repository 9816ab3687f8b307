/*
 * The DisposableEffect body that starts a wallpaper player session. It builds a FilmPlayerListener
 * from the captured player, states, handler, config and an elapsedRealtime timestamp, then
 * attaches it. It then starts scheduling from item 0 at startTime and sets
 * WallpaperSession.active. It returns a kind 1 EffectDisposer holding the same player, handler and
 * listener, which undoes these steps on dispose.
 */
package app.wallpaper;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import kotlin.jvm.functions.Function1;

public final class PlayerEffectRegistrar implements o3.c_2 {
    /**
     * Goes both to the first schedule call and to the listener.
     */
    public final long startTime;
    public final ExoPlayer playback;
    public final MutableState lifecycleState;
    public final Context context;
    public final MutableIntState volumeState;
    public final MutableIntState playingState;
    public final MutableIntState screenState;
    public final MutableState readyState;
    public final SnapshotStateList config;

    public final MutableState visibleState;
    public final Handler handler;
    public final MutableState sizeState;

    public PlayerEffectRegistrar(ExoPlayer playback, long startTime, MutableState readyState, Context context, MutableState lifecycleState, final MutableIntState playingState, final MutableIntState volumeState, final MutableIntState screenState, Handler handler, final MutableState sizeState, final MutableState visibleState, SnapshotStateList config) {
        this.playback = playback;
        this.startTime = startTime;
        this.readyState = readyState;
        this.context = context;
        this.lifecycleState = lifecycleState;
        this.playingState = playingState;
        this.volumeState = volumeState;
        this.screenState = screenState;
        this.handler = handler;
        this.sizeState = sizeState;
        this.visibleState = visibleState;
        this.config = config;
    }

    @Override
    public final Object a(Object obj) {
        ExoPlayer playback = this.playback ;
        long startTime = this.startTime ;
        MutableState readyState = this.readyState ;
        Context context = this.context ;
        MutableState state2 = this.lifecycleState ;
        MutableIntState playingState = this.playingState ;
        MutableIntState volumeState = this.volumeState ;
        MutableIntState screenState = this.screenState ;
        Handler handler = this.handler ;
        MutableState sizeState = this.sizeState ;
        MutableState visibleState = this.visibleState ;
        SnapshotStateList config = this.config ;
        DisposableEffectScope dispose = (DisposableEffectScope)obj;
        p3.j_2.e(dispose, "$this$DisposableEffect");
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes; the
        // listener receives it along with startTime.
        long ts = SystemClock.elapsedRealtime();
        FilmPlayerListener listener = new FilmPlayerListener(playback, ts, readyState, context, state2, playingState, volumeState, screenState, handler, sizeState, visibleState, startTime, config);
        // Attached before the first schedule call, so events raised once scheduling begins reach
        // it.
        playback.addListener(listener);
        PlaybackScheduler.schedule(playback, config, visibleState, 0, startTime);
        // Set here and cleared by EffectDisposer kind 1.
        WallpaperSession.active = true;
        // The disposer removes this exact listener instance, so it must be the one added above.
        return new EffectDisposer(playback, handler, listener, state2);
    }


}
