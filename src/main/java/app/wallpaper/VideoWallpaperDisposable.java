/*
 * Tears down a video player created by a Compose effect and, when asked, applies the wallpaper
 * request that was queued while the player ran.
 */
package app.wallpaper;

import androidx.media3.common.Player;
import aerial.mitv.AerialLog;
import androidx.compose.runtime.DisposableEffectResult;
import kotlin.collections.ArrayDeque;
import app.wallpaper2.WallpaperController;

/** Removes the listener and releases the player when disposed; optionally restores the pending video wallpaper. */
public final class VideoWallpaperDisposable implements DisposableEffectResult {
    public final Player player;
    public final PlayerEventListener audioListener;
    /**
     * When true, dispose also consumes AerialFlows.pendingRequest.
     */
    public final boolean commitOnDispose;

    public VideoWallpaperDisposable(Player player, PlayerEventListener audioListener, boolean commitOnDispose) {
        this.player = player;
        this.audioListener = audioListener;
        this.commitOnDispose = commitOnDispose;
    }

    @Override
    public final void dispose() {
        // The listener is detached before the player is released.
        this.player.removeListener(this.audioListener);
        this.player.release();
        if (this.commitOnDispose) {
            FilmRequest request = AerialFlows.pendingRequest;
            if (request != null) {
                // The request is cleared before committing, so it is consumed once even if
                // commitPrepared returns false. The log line is written only when commitPrepared
                // returns true.
                AerialFlows.pendingRequest = null;
                if (WallpaperController.instance.commitPrepared(request.position, request.prepared, request.film)) {
                    ArrayDeque logSink = AerialLog.logLines;
                    AerialLog.log("video wallpaper: back from the screensaver onto its picture (" + request.film + " at " + request.position + " ms)");
                }
            }
        }
    }
}
