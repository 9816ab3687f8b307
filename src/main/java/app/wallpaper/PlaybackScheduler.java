package app.wallpaper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * DelayedTask's name for the screensaver's queue replacement (ScreensaverKt.setMediaItems): the
 * films go into the player from index at startMs in the quality the state holds, and play.
 */
public final class PlaybackScheduler {
    private PlaybackScheduler() {
    }

    @SuppressWarnings("unchecked")
    public static void schedule(ExoPlayer player, SnapshotStateList films, MutableState quality, int index, long startMs) {
        ScreensaverKt.setMediaItems(player, films, quality, index, startMs);
    }
}
