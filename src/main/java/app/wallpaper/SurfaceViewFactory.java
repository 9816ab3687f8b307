/*
 * Factory and release callbacks for a MirrorView that shows an ExoPlayer's video. Kinds 0 and 2
 * build a MirrorView from a Context, attach a SurfaceLogger tagged 0 or 1, point the player at the
 * view's SurfaceView and return the view. Kind 1, and any other kind, clears that SurfaceView from
 * the player.
 */
package app.wallpaper;

import androidx.media3.exoplayer.ExoPlayer;
import android.content.Context;
import android.view.SurfaceView;
import kotlin.jvm.functions.Function1;

public final class SurfaceViewFactory implements o3.c_2 {
    public final ExoPlayer player;
    public final int kind;

    public SurfaceViewFactory(ExoPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object a(Object obj) {
        switch(this.kind) {
            case 1: {
                app.film.MirrorView host = (app.film.MirrorView)obj;
                p3.j_2.e(host, "it");
                SurfaceView surface = host.getSurface();
                // clearVideoSurfaceView only clears when the given view is the one currently set,
                // so the host passed in must be the one created for this player.
                this.player.clearVideoSurfaceView(surface);
                break;
            }case 2: {
                Context context2 = (Context)obj;
                p3.j_2.e(context2, "ctx");
                app.film.MirrorView host = new app.film.MirrorView(context2);
                // The callback is added before the surface reaches the player, so it observes the
                // surface being created.
                host.getSurface().getHolder().addCallback(new SurfaceLogger(1));
                SurfaceView surface = host.getSurface();
                this.player.setVideoSurfaceView(surface);
                return host;
            } case 0: {
                Context context = (Context)obj;
                p3.j_2.e(context, "ctx");
                app.film.MirrorView host = new app.film.MirrorView(context);
                host.getSurface().getHolder().addCallback(new SurfaceLogger(0));
                SurfaceView surface = host.getSurface();
                this.player.setVideoSurfaceView(surface);
                return host;
            } default: {
                app.film.MirrorView host = (app.film.MirrorView)obj;
                p3.j_2.e(host, "it");
                SurfaceView surface = host.getSurface();
                this.player.clearVideoSurfaceView(surface);
            }
        }
        return Z2.o_2.a;
    }
}
