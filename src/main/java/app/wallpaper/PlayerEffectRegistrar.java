package app.wallpaper;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

/**
 * DisposableEffect body. It attaches a progress listener, schedules playback from startTime at
 * index 0 and marks the session active. The returned disposer reverses these.
 */
public final class PlayerEffectRegistrar implements o3.c_2 {
    public final long startTime;
    public final q1.q_2 playback;
    public final A.l0_2 lifecycleState;
    public final Context context;
    public final A.s0_2 volumeState;
    public final A.s0_2 playingState;
    public final A.s0_2 screenState;
    public final A.l0_2 readyState;
    public final K.q_2 config;

    public final A.l0_2 visibleState;
    public final Handler handler;
    public final A.l0_2 sizeState;

    public PlayerEffectRegistrar(q1.q_2 playback, long startTime, A.l0_2 readyState, Context context, A.l0_2 lifecycleState, final A.s0_2 playingState, final A.s0_2 volumeState, final A.s0_2 screenState, Handler handler, final A.l0_2 sizeState, final A.l0_2 visibleState, K.q_2 config) {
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
        q1.q_2 playback = this.playback ;
        long startTime = this.startTime ;
        A.l0_2 readyState = this.readyState ;
        Context context = this.context ;
        A.l0_2 state2 = this.lifecycleState ;
        A.s0_2 playingState = this.playingState ;
        A.s0_2 volumeState = this.volumeState ;
        A.s0_2 screenState = this.screenState ;
        Handler handler = this.handler ;
        A.l0_2 sizeState = this.sizeState ;
        A.l0_2 visibleState = this.visibleState ;
        K.q_2 config = this.config ;
        A.S_2 dispose = (A.S_2)obj;
        p3.j_2.e(dispose, "$this$DisposableEffect");
        // This registration timestamp is separate from startTime, and both go to the listener.
        long ts = SystemClock.elapsedRealtime();
        PlaybackProgressListener listener = new PlaybackProgressListener(playback, ts, readyState, context, state2, playingState, volumeState, screenState, handler, sizeState, visibleState, startTime, config);
        ((q1.E_2)playback).u.a(listener);
        // Index 0 here. DelayedTask later keeps startTime only while u() is still 0.
        PlaybackScheduler.schedule(playback, config, visibleState, 0, startTime);
        WallpaperSession.active = true;
        // The disposer gets this exact listener and handler, so it detaches only what was added
        // here.
        return new EffectDisposer(playback, handler, listener, state2);
    }


}
