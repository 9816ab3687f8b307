/*
 * A Runnable that carries one of two deferred actions, chosen by kind. Kind 0 hands an ExoPlayer
 * and its states to PlaybackScheduler.schedule. Kind 1 hands a code, a command and a time to
 * AppleRemoteService.runDelayed. Each constructor fixes kind and fills the shared target, arg1,
 * arg2 and timeMillis slots, and run casts those slots back to the types that constructor stored,
 * so the two must stay in step.
 */
package app.wallpaper;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.compose.runtime.MutableState;

import app.orchard.tv.appleremote.AppleRemoteService;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * For kind 0, a start time used only while the player is on its first media item; for kind 1,
     * passed unchanged to runDelayed.
     */
    public final long timeMillis;
    public final Object arg1;
    public final Object arg2;

    public DelayedTask(AppleRemoteService service, Integer code, String cmd, long t) {
        this.kind = 1;
        this.target = service;
        this.arg1 = code;
        this.arg2 = cmd;
        this.timeMillis = t;
    }

    public DelayedTask(ExoPlayer playback, long timeMillis, SnapshotStateList config, MutableState state) {
        this.kind = 0;
        this.target = playback;
        this.timeMillis = timeMillis;
        this.arg1 = config;
        this.arg2 = state;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {

                ExoPlayer setter = (ExoPlayer) this.target;
                SnapshotStateList component = (SnapshotStateList) this.arg1;
                MutableState state = (MutableState) this.arg2;
                // For example, timeMillis 5000 at item index 0 schedules index 0 from 5000, while
                // the same task at index 2 passes index 2 and 0.
                long startTime = this.timeMillis;
                ExoPlayer player = setter;
                // the start time only applies while on the first item
                PlaybackScheduler.schedule(player, component, state, player.getCurrentMediaItemIndex(), player.getCurrentMediaItemIndex() == 0 ? startTime : 0L);
                break;
            }
            // Any kind other than 0 takes this path; the constructors only ever set 0 or 1.
            default:
                AppleRemoteService.runDelayed(
                        (AppleRemoteService) this.target,
                        (Integer) this.arg1,
                        (String) this.arg2,
                        this.timeMillis);
        }
    }

    /**
     * Kind 0 as FilmPlayerListener builds it: its player is typed as the Media3 Player interface;
     * the screensaver's player is the ExoPlayer run() casts it to.
     */
    public DelayedTask(androidx.media3.common.Player playback, long timeMillis, SnapshotStateList config, MutableState state) {
        // Casts eagerly, so a Player that is not an ExoPlayer fails here with ClassCastException
        // rather than later in run.
        this((ExoPlayer) playback, timeMillis, config, state);
    }
}
