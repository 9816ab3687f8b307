package app.wallpaper;

import android.content.Context;
import app.film.FilmLambda;
import app.wallpaper2.BitmapCache;
import app.wallpaper2.VideoSource;

/**
 * The film starts as null and loading starts as false.
 */
public final class PlayerHolder2 {
    public static PlayerHolder2 instance;
    public final A.v0_2 filmState = A.b_2.t(null);
    public final A.v0_2 loadingState = A.b_2.t(Boolean.FALSE);
    public q1.E_2 player;
    public boolean ready;
    public FilmLambda listener;

    public final VideoSource getFilm() {
        return (VideoSource) this.filmState.getValue();
    }

    public final boolean isLoading() {
        return ((Boolean) this.loadingState.getValue()).booleanValue();
    }

    /**
     * Does nothing without a player, and the player field is kept after release.
     */
    public final void release() {
        q1.E_2 player = this.player;
        if (player != null) {
            player.P(false);
            player.b0();
            player.W(null);
            // the cue group is rebuilt empty after stopping
            Object emptyCues = j1.c_2.b;
            N2.Y_2 emptyList = N2.Y_2.m;
            long position = player.l0.s;
            new j1.c_2(emptyList);
        }
    }

    public final void setLoading(boolean isLoading) {
        this.loadingState.setValue(isLoading);
    }

    public final void updateSurface(Context context, int idx) {
        p3.j_2.e(context, "context");
        K1.e_2 playable = this.player;
        if (playable != null) {
            // Nothing happens without a player. A negative idx goes to the player; any other idx
            // hands the cached bitmap to the listener, if one is set. The idx value itself is not
            // passed on.
            if (idx < 0) {
                playable.m();
            } else {
                FilmLambda listener = this.listener;
                if (listener != null) {
                    listener.invoke(BitmapCache.instance.get(context));
                }
            }
        }
    }

    public final Z2.h_2 getCurrentFilm() {
        VideoSource film = getFilm();
        if (film != null) {
            String name = film.name;
            q1.E_2 localPlayer = this.player;
            // Without a player there is no position to report, so the name is dropped and null is
            // returned. A film with a null name also gives null.
            if (localPlayer == null) {
                name = null;
            }
            if (name != null) {
                Long position = localPlayer != null ? localPlayer.v() : 0L;
                return new Z2.h_2(name, position);
            }
        }
        return null;
    }
}
