package app.wallpaper;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;

/**
 * The film view of FilmSupport's local films (the AndroidView factory, kind 2, and its onRelease,
 * kind 3): the first commit's SurfaceViewFactory kind 2 and its default (the same R8 class and
 * capture), which host the surface in a MirrorView, log it as the local screensaver's surface,
 * and take it from the player again on release.
 */
public final class PlayerViewLambda implements Function1<Object, Object> {
    public final Player player;
    public final int kind;

    public PlayerViewLambda(Player player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        return new SurfaceViewFactory((ExoPlayer) this.player, this.kind).a(arg);
    }
}
