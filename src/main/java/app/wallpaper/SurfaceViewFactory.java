package app.wallpaper;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Kinds 0 and 2 build a host from a Context, add SurfaceCallback(0) or (1), hand its surface to U
 * and return the host. Kind 1 and others take an existing host, pass its surface to p and return
 * unit.
 */
public final class SurfaceViewFactory implements o3.c_2 {
    public final q1.q_2 player;
    public final int kind;

    public SurfaceViewFactory(q1.q_2 player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object a(Object obj) {
        switch(this.kind) {
            case 1: {
                app.film.SurfaceHostView host = (app.film.SurfaceHostView)obj;
                p3.j_2.e(host, "it");
                SurfaceView surface = host.getSurface();
                ((q1.E_2)this.player).p(surface);
                break;
            }case 2: {
                Context context2 = (Context)obj;
                p3.j_2.e(context2, "ctx");
                app.film.SurfaceHostView host = new app.film.SurfaceHostView(context2);
                // The callback is attached before the surface reaches the player.
                host.getSurface().getHolder().addCallback(new SurfaceCallback(1));
                SurfaceView surface = host.getSurface();
                ((q1.E_2)this.player).U(surface);
                return host;
            } case 0: {
                Context context = (Context)obj;
                p3.j_2.e(context, "ctx");
                app.film.SurfaceHostView host = new app.film.SurfaceHostView(context);
                host.getSurface().getHolder().addCallback(new SurfaceCallback(0));
                SurfaceView surface = host.getSurface();
                ((q1.E_2)this.player).U(surface);
                return host;
            } default: {
                app.film.SurfaceHostView host = (app.film.SurfaceHostView)obj;
                p3.j_2.e(host, "it");
                SurfaceView surface = host.getSurface();
                ((q1.E_2)this.player).p(surface);
            }
        }
        return Z2.o_2.a;
    }
}
