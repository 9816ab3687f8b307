package app.wallpaper;

import android.os.Handler;

/**
 * kind 0 forwards to WallpaperScreen.onDisposed. kind 1 undoes what PlayerEffectRegistrar set up.
 * The constructor used fixes the types of first, second and extra.
 */
public final class EffectDisposer implements A.Q_2 {
    @Override
    public final void a() {
        switch(this.kind){
            case 0:{
                // dispose
                WallpaperScreen.onDisposed((WallpaperController)this.first, (WallpaperPlaybackState)this.second, this.state, (A.l0_2)this.extra);
                break;
            }
            default:{
                // Cleared first, matching the true set at registration.
                WallpaperSession.active = false;
                // A resume point is recorded only when the state is true and the current item and
                // its id are both non-null.
                if(((Boolean)this.state.getValue()).booleanValue()) {
                    h1.y_2 item = ((K1.e_2) (q1.q_2) this.first).d();
                    if(item != null) {
                        String id = item.a;
                        if(id != null) {
                            films.FilmResume.record(((q1.E_2) (q1.q_2) this.first).v(), id, true);
                        }
                    }
                }
                ((Handler)this.second).removeCallbacksAndMessages(null);
                // Pending handler messages are dropped before the listener is detached and I() is
                // called.
                q1.q_2 player = (q1.q_2) this.first;
                PlaybackProgressListener listener = (PlaybackProgressListener)this.extra;
                ((q1.E_2)player).J(listener);
                ((q1.E_2) (q1.q_2) this.first).I();
                break;
            }
        }
    }

    public final int kind;
    public final Object first;
    public final Object second;
    public final A.l0_2 state;
    public final Object extra;

    public EffectDisposer(WallpaperController callback, WallpaperPlaybackState listener, A.l0_2 lifecycleState, A.l0_2 state) {
        this.kind = 0;
        this.first = callback;
        this.second = listener;
        this.state = lifecycleState;
        this.extra = state;
    }

    public EffectDisposer(q1.q_2 playback, Handler handler, PlaybackProgressListener listener, A.l0_2 lifecycleState) {
        kind = 1;
        this.first  = playback;
        this.second = handler;
        this.extra = listener;
        this.state = lifecycleState;
    }
}
