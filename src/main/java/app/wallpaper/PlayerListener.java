package app.wallpaper;

import aerial.mitv.AerialLog;
import h1.H_2;

import java.util.List;

/**
 * Receives player callbacks. Only C, E, a, i and j act; the rest are empty.
 */
public final class PlayerListener implements h1.J_2 {
    public final p3.o_2 settings;
    public final p3.q_2 state;
    public final q1.E_2 player;
    public final A.l0_2 playingState;
    public final A.l0_2 videoSizeState;
    public final z3.A_2 scope;
    public final A.o1_2 visibleState;
    public final l.c_2 errorHandler;

    public PlayerListener(p3.o_2 settings, p3.q_2 state, q1.E_2 player,
                          A.l0_2 playingState, A.l0_2 videoSizeState,
                          z3.A_2 scope, A.o1_2 visibleState, l.c_2 errorHandler) {
        this.settings = settings;
        this.state = state;
        this.player = player;
        this.playingState = playingState;
        this.videoSizeState = videoSizeState;
        this.scope = scope;
        this.visibleState = visibleState;
        this.errorHandler = errorHandler;
    }

    @Override
    public void A(h1.B_2 switches) {
    }

    @Override
    public void B(int reason, h1.K_2 oldPos, h1.K_2 newPos) {
    }

    @Override
    public void C(boolean isPlaying) {
        // Playing is shown only while settings.i is true, whatever the player reports.
        boolean autoplay = settings.i;
        playingState.setValue(isPlaying && autoplay);
    }

    @Override
    public void E(int reason, h1.y_2 item) {
        if (item != null) {
            String filePath = item.a;
            if (filePath != null) {
                // The size cached by an earlier a() call is applied at once, before any new size
                // report arrives.
                VideoScale frameInfo = (VideoScale) VideoWallpaperHelper.frameCache.get(filePath);
                if (frameInfo != null) {
                    videoSizeState.setValue(frameInfo);
                    int fillType = VideoWallpaperHelper.getFillType(frameInfo);
                    player.T(fillType);
                }
                // A save task is launched only when copyOk compares to FALSE and the reason is not
                // 3.
                if (p3.j_2.a(WallpaperUtils.copyOk, Boolean.FALSE) && reason != 3) {
                    BitmapSaveTask task = new BitmapSaveTask(filePath, null, 1);
                    z3.C_2.q(scope, null, task, 3);
                }
            }
        }
    }

    @Override
    public void a(h1.a0_2 videoSize) {
        p3.j_2.e(videoSize, "videoSize");
        int height = videoSize.b;
        int width = videoSize.a;
        // Sizes of zero or less are ignored, which also keeps height from being a zero divisor.
        if (width > 0 && height > 0) {
            q1.E_2 playable = player;
            playable.b0();
            int max = 0;
            h1.p_2 view = playable.V;
            if (view != null) {
                max = view.z;
            }
            // A value of 90 or 270 marks the frame as turned. 0 or 180 does not, and no view
            // counts as 0.
            boolean flipped = max % 180 != 0;
            // The ratio is width times videoSize.c over height, e.g. 1920 * 1.0 / 1080 ≈ 1.78.
            VideoScale frameInfo = new VideoScale(((float) width) * videoSize.c / ((float) height), flipped);
            VideoScale current = (VideoScale) videoSizeState.getValue();
            // Logs only when the value changes, so repeated size reports stay quiet.
            if (!frameInfo.equals(current)) {
                a3.m_2 logger = AerialLog.logLines;
                String flipPart = flipped ? ", turned" : "";
                AerialLog.log("video wallpaper film " + width + "x" + height + flipPart);
            }
            videoSizeState.setValue(frameInfo);

            // Cache the frame info
            h1.y_2 currentItem = playable.d();
            if (currentItem != null) {
                String filePath = currentItem.a;
                if (filePath != null) {
                    // Keyed by file path so that E can restore the size and fill type when the
                    // same item comes back.
                    VideoWallpaperHelper.frameCache.put(filePath, frameInfo);
                }
            }

            // Set display mode based on frame info
            int fillType = VideoWallpaperHelper.getFillType(frameInfo);
            playable.T(fillType);
        }
    }

    @Override
    public void c(int state) {
    }

    @Override
    public void d() {
    }

    @Override
    public void e(int delta) {
    }

    @Override
    public void f(H_2 error) {
    }

    @Override
    public void h(boolean isPlaying) {
    }

    /**
     * Sets the flag C checks before showing playing, and clears the counter j counts up, so later
     * failures again get five retries.
     */
    @Override
    public void i() {
        // Reset playback state
        settings.i = true;
        state.i = 0;
        boolean playing = player.e();
        playingState.setValue(playing);
    }

    @Override
    public void j(h1.G_2 error) {
        p3.j_2.e(error, "error");
        a3.m_2 logger = AerialLog.logLines;
        k1.e_2.o("video wallpaper failed (", error.a(), ")");
        // While not visible, failures are only logged and do not count.
        if (((Boolean) visibleState.getValue()).booleanValue()) {
            FilmMoveCheck filmMover = new FilmMoveCheck(errorHandler, null, 6);
            z3.C_2.q(scope, null, filmMover, 3);
            state.i = state.i + 1;
            int retryCount = state.i;
            // Only failures 1 to 5 retry. From the sixth on, the counter still rises but nothing
            // more is done.
            if (retryCount < 6) {
                q1.E_2 p = player;
                // every third retry moves on to the next item when there is one
                if (retryCount % 3 == 0 && p.x().o() > 1) {
                    p.l();
                }
                p.H();
            }
        }
    }

    @Override
    public void k(boolean loading) {
    }

    @Override
    public void l(List cueGroup) {
    }

    @Override
    public void m(h1.W_2 info) {
    }

    @Override
    public void n(int state, boolean flag) {
    }

    @Override
    public void o(int type, boolean flag) {
    }

    @Override
    public void p(float level) {
    }

    @Override
    public void q(int repeat) {
    }

    @Override
    public void r(int shuffle) {
    }

    @Override
    public void s(h1.G_2 error) {
    }

    @Override
    public void v(h1.I_2 tracks) {
    }

    @Override
    public void w(int state, int flag) {
    }

    @Override
    public void x(h1.D_2 selection) {
    }

    @Override
    public void y(h1.U_2 preferences) {
    }

    @Override
    public void z(j1.c_2 audioAttr) {
    }
}
