package app.wallpaper;

import A.l0_2;
import A.r0_2;
import A.s0_2;
import aerial.mitv.AerialLog;
import h1.B_2;
import h1.D_2;
import h1.G_2;
import h1.H_2;
import h1.I_2;
import h1.J_2;
import h1.K_2;
import h1.U_2;
import h1.W_2;
import h1.a0_2;
import h1.y_2;
import j1.c_2;
import java.util.HashSet;
import java.util.List;
import o3.a_2;
import p3.j_2;
import q1.q_2;
import K1.e_2;
import a3.m_2;

/**
 * Listener for the local screensaver's player. It drives the visible flag from the playback state,
 * the aspect ratio from the video size, and a counter on item transitions. Most other callbacks
 * are left empty.
 */
public final class PlayerEventListener implements J_2 {

    public final q_2 player;
    public final HashSet seenMediaIds;
    public final l0_2 visibleState;
    public final r0_2 aspectRatio;
    public final s0_2 retryCount;
    public final a_2 retryAction;

    public PlayerEventListener(q_2 player, HashSet seenMediaIds, l0_2 visibleState, r0_2 aspectRatio, s0_2 retryCount, a_2 retryAction) {
        this.player = player;
        this.seenMediaIds = seenMediaIds;
        this.visibleState = visibleState;
        this.aspectRatio = aspectRatio;
        this.retryCount = retryCount;
        this.retryAction = retryAction;
    }

    @Override
    public final void r(int playbackState) {
        l0_2 mutableState = visibleState;
        // State 2 always hides the view. State 3 shows it only when player.e() is true. Any other
        // state leaves the flag as it was.
        if (playbackState == 2) {
            FilmSupport.setStateValue(mutableState, false);
            return;
        }
        if (playbackState == 3) {
            e_2 player = (e_2) this.player;
            if (player.e()) {
                FilmSupport.setStateValue(mutableState, true);
            }
        }
    }

    @Override
    public final void z(c_2 cues) {
    }

    @Override
    public final void v(I_2 trackGroups) {
    }

    @Override
    public final void C(boolean isPlaying) {
    }

    @Override
    public final void s(G_2 error) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void c(int state) {
    }

    @Override
    public final void m(W_2 mediaMetadata) {
    }

    @Override
    public final void A(B_2 playbackParameters) {
    }

    @Override
    public final void y(U_2 playlistMetadata) {
    }

    @Override
    public final void a(a0_2 videoSize) {
        j_2.e(videoSize, "videoSize");
        int i = videoSize.a;
        // Both dimensions must be positive, so a zero size keeps the previous ratio and never
        // divides by zero. With a = 1920, b = 1080 and c = 1.0 the ratio is about 1.778.
        if (i > 0) {
            int i2 = videoSize.b;
            if (i2 > 0) {
                float aspect = i * videoSize.c / i2;
                aspectRatio.i(aspect);
                return;
            }
        }
    }

    @Override
    public final void j(G_2 error) {
        j_2.e(error, "error");
        m_2 log = AerialLog.logLines;
        String msg = "local screensaver failed: ".concat(error.a());
        AerialLog.log(msg);
        l0_2 mutableState = visibleState;
        s0_2 counterState = retryCount;
        a_2 action = retryAction;
        // The error is logged first, then the failing item is handed to removeMediaItem along with
        // the retry action and counter.
        FilmSupport.removeMediaItem(player, action, mutableState, counterState);
    }

    @Override
    public final void E(int reason, y_2 mediaItem) {
        // Reasons 0 and 1 keep the view visible. Any other reason hides it until the next first
        // frame. The counter is bumped for every transition, whatever the reason.
        if (reason != 1 && reason != 0) {
            l0_2 mutableState = visibleState;
            FilmSupport.setStateValue(mutableState, false);
        }
        s0_2 counterState = retryCount;
        counterState.i(counterState.h() + 1);
    }

    @Override
    public final void w(int timeline, int reason) {
    }

    @Override
    public final void k(boolean shuffleModeEnabled) {
    }

    @Override
    public final void f(H_2 audioAttributes) {
    }

    @Override
    public final void x(D_2 deviceInfo) {
    }

    @Override
    public final void n(int reason, boolean newState) {
    }

    /**
     * On the first rendered frame the view is shown and the current media id is recorded. The set
     * only grows, and a null item or id is not added. The log line reads the item again and may
     * print null.
     */
    @Override
    public final void i() {
        l0_2 mutableState = visibleState;
        FilmSupport.setStateValue(mutableState, true);
        e_2 player = (e_2) this.player;
        y_2 currentItem = player.d();
        if (currentItem != null) {
            String mediaId = currentItem.a;
            if (mediaId != null) {
                seenMediaIds.add(mediaId);
            }
        }
        m_2 log = AerialLog.logLines;
        y_2 currentItem2 = player.d();
        String msg = "local screensaver first frame: " + (currentItem2 != null ? currentItem2.a : null);
        AerialLog.log(msg);
    }

    @Override
    public final void B(int reason, K_2 newPosition, K_2 oldPosition) {
    }

    @Override
    public final void q(int repeatMode) {
    }

    @Override
    public final void o(int reason, boolean playWhenReady) {
    }

    @Override
    public final void l(List list) {
    }

    @Override
    public final void e(int errorReason) {
    }

    @Override
    public final void h(boolean isLoading) {
    }

    @Override
    public final void p(float volume) {
    }
}
