package app.wallpaper;

import android.content.Context;

import h1.H_2;

import java.util.Iterator;
import java.util.List;

/**
 * Keeps wallpaper state in step with player events. Most callbacks are left empty.
 */
public final class WallpaperPlayerListener implements h1.J_2 {
    public final q1.E_2 playerSession;
    public final WallpaperPlaybackState holder;
    public final Context context;
    public final A.l0_2 hasPlaybackState;
    public final p3.o_2 settings;
    public final p3.q_2 retryCount;
    public final A.l0_2 isActive;

    public WallpaperPlayerListener(p3.o_2 settings, WallpaperPlaybackState holder, q1.E_2 playerSession, p3.q_2 retryCount, A.l0_2 vis, Context context, A.l0_2 active) {
        this.settings = settings;
        this.holder = holder;
        this.playerSession = playerSession;
        this.retryCount = retryCount;
        this.hasPlaybackState = vis;
        this.context = context;
        this.isActive = active;
    }

    @Override
    public void A(h1.B_2 b_) {
    }

    @Override
    public void B(int i, h1.K_2 oldPosition, h1.K_2 newPosition) {
    }

    @Override
    public  void C(boolean isPlaying) {
        // Playing is reported true only after i() has set settings.i.
        Boolean state = (isPlaying && settings.i);
        hasPlaybackState.setValue(state);
    }

    @Override
    public void E(int reason, final h1.y_2 mediaItem) {
        // First film whose id matches. A null item or no match stores null.
        Iterator iterator = films.FilmCatalog.Companion.all(context).iterator();
        films.Film filmFound = null;
        while(iterator.hasNext()) {
            films.Film candidate = (films.Film) iterator.next();
            if(candidate.id.equals(mediaItem != null ? mediaItem.a:null)) {
                filmFound = candidate;
                break;
            }
        }
        holder.film.setValue(filmFound);
        // Reason 3 changes are not logged.
        if(reason != 3) {
            a3.m_2 tag = aerial.mitv.AerialLog.lines;
            aerial.mitv.AerialLog.log(("wallpaper film now " + (mediaItem != null ? mediaItem.a:null) + " (reason " + reason + ")"));
        }
    }

    @Override
    public void a(h1.a0_2 timeline) {
    }

    @Override
    public void c(int i) {
    }

    @Override
    public void d() {
    }

    @Override
    public void e(int i) {
    }

    @Override
    public void f(H_2 h_) {
    }

    @Override
    public void h(boolean z) {
    }

    @Override
    public void i() {
        // Resets retryCount, so each later failure run gets a fresh set of attempts.
        settings.i = true;
        holder.ready = true;
        Boolean state = playerSession.e();
        hasPlaybackState.setValue(state);
        retryCount.i = 0;
    }

    @Override
    public void j(h1.G_2 error) {
        p3.j_2.e(error, "error");
        a3.m_2 tag = aerial.mitv.AerialLog.lines;
        k1.e_2.o("wallpaper film failed (", error.a(), ")");
        // An inactive wallpaper never retries.
        if(((Boolean)isActive.getValue()).booleanValue()) {
            p3.q_2 ref = this.retryCount;
            ref.i ++;
            // retry at most five times; every third attempt calls l() first
            if(ref.i < 6) {
                // Attempts 1, 2, 4 and 5 call only H(). Attempt 3 calls l() before H(). From 6 on,
                // nothing is retried.
                int count = (ref.i % 3);
                q1.E_2 player = this.playerSession;
                if(count == 0) {
                    player.l();
                }
                player.H();
            }
        }
    }

    @Override
    public void k(boolean isLoading) {

    }

    @Override
    public void l(List playlist) {
    }

    @Override
    public void m(h1.W_2 tracks) {
    }

    @Override
    public void n(int idx, boolean playWhenReady) {
    }

    @Override
    public  void o(int c, boolean b) {
    }

    @Override
    public void p(float playbackSpeed) {
    }

    @Override
    public void q(int currentWindowIndex) {
    }

    @Override
    public void r(int position) {
    }

    @Override
    public void s(h1.G_2 e) {
    }

    @Override
    public void v(h1.I_2 mediaMetadata) {
    }

    @Override
    public void w(int oldPos, int newPos) {
    }

    @Override
    public void x(h1.D_2 repeatMode) {
    }

    @Override
    public void y(h1.U_2 shuffleModeEnabled) {
    }

    @Override
    public void z(j1.c_2 cues) {
    }
}
