package app.wallpaper;

import android.content.Context;
import android.view.SurfaceView;

import androidx.media3.common.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The film view of FilmSupport's local films, chosen by kind: 2 makes the SurfaceView the player
 * draws into (the AndroidView factory), 3 points the player at the view again after a
 * recomposition (the AndroidView update), as the screensaver's film view does.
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
        switch (this.kind) {
            case 2: {
                SurfaceView view = new SurfaceView((Context) arg);
                this.player.setVideoSurfaceView(view);
                return view;
            }
            case 3:
                this.player.setVideoSurfaceView((SurfaceView) arg);
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("PlayerViewLambda kind " + this.kind + " is not written yet");
        }
    }
}
