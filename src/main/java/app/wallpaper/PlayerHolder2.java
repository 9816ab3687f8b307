package app.wallpaper;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import app.film.FilmLambda;
import app.wallpaper2.BitmapCache;
import app.wallpaper2.VideoSource;
import kotlin.Pair;

/**
 * The film starts as null and loading starts as false.
 */
public final class PlayerHolder2 {
    public static PlayerHolder2 instance;
    public final MutableState filmState = A.b_2.t(null);
    public final MutableState loadingState = A.b_2.t(Boolean.FALSE);
    public ExoPlayer player;
    public boolean ready;
    public FilmLambda listener;

    public final VideoSource getFilm() {
        return (VideoSource) this.filmState.getValue();
    }

    /** The film now playing, under the name the home screen reads it by (getFilm). */
    public final VideoSource getCurrentVideo() {
        return getFilm();
    }

    public final boolean isLoading() {
        return ((Boolean) this.loadingState.getValue()).booleanValue();
    }

    /**
     * Does nothing without a player, and the player field is kept after release.
     */
    public final void release() {
        ExoPlayer player = this.player;
        if (player != null) {
            player.stop();
        }
    }

    public final void setLoading(boolean isLoading) {
        this.loadingState.setValue(isLoading);
    }

    public final void updateSurface(Context context, int idx) {
        p3.j_2.e(context, "context");
        ExoPlayer playable = this.player;
        if (playable != null) {
            // Nothing happens without a player. A negative idx goes to the player; any other idx
            // hands the cached bitmap to the listener, if one is set. The idx value itself is not
            // passed on.
            if (idx < 0) {
                playable.seekToNext();
            } else {
                FilmLambda listener = this.listener;
                if (listener != null) {
                    listener.invoke(BitmapCache.instance.get(context));
                }
            }
        }
    }

    public final Pair getCurrentFilm() {
        VideoSource film = getFilm();
        if (film != null) {
            String name = film.name;
            ExoPlayer localPlayer = this.player;
            // Without a player there is no position to report, so the name is dropped and null is
            // returned. A film with a null name also gives null.
            if (localPlayer == null) {
                name = null;
            }
            if (name != null) {
                Long position = localPlayer != null ? localPlayer.getCurrentPosition() : 0L;
                return new Pair(name, position);
            }
        }
        return null;
    }

    /**
     * The home screen's "film-stopped" fade: true while there is no player, or the player stands
     * idle or ended (release() stops it, which leaves it idle).
     */
    public final boolean isStopped() {
        ExoPlayer player = this.player;
        if (player == null) {
            return true;
        }
        int state = player.getPlaybackState();
        return state == androidx.media3.common.Player.STATE_IDLE || state == androidx.media3.common.Player.STATE_ENDED;
    }

    /**
     * The screensaver router's name (SleepTimerContent) for release(): the film left playing stops
     * before the screensaver's film is chosen; its player stays, so getCurrentFilm still answers.
     */
    public final void prepare() {
        release();
    }

    /** The screensaver router's name for getCurrentFilm(). */
    public final Pair currentFilm() {
        return getCurrentFilm();
    }
}
