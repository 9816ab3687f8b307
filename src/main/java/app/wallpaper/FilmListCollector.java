/*
 * Reacts to emitted integers by changing the aerial film playlist. A negative value advances to
 * the next film. Any other value inserts a freshly chosen video source right after the current one
 * and jumps to it. The snapshot film list and the player's playlist are edited at the same index
 * so they stay aligned, and the ready flag is cleared before each jump.
 */
package app.wallpaper;

import androidx.media3.common.Player;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.wallpaper2.AerialEnvironment;
import app.wallpaper2.BitmapCache;
import app.wallpaper2.PosterStore;
import app.wallpaper2.VideoSource;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FilmListCollector implements FlowCollector {
    public final SnapshotStateList films;
    public final Player player;
    public final Context context;
    public final MutableState ready;
    public final MutableState quality;

    public FilmListCollector(SnapshotStateList filmList, Player player, Context context, MutableState ready, MutableState quality) {
        this.films = filmList;
        this.player = player;
        this.context = context;
        this.ready = ready;
        this.quality = quality;
    }

    @Override // app.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Only the sign of the emitted number is used; its magnitude never selects a film.
        int index = ((Number) value).intValue();
        Unit unit = Unit.INSTANCE;
        SnapshotStateList filmList = this.films;
        // With fewer than two films there is nothing to skip to, so a negative value is dropped
        // and nothing changes.
        if (index < 0 && filmList.size() < 2) {
            return unit;
        }
        Player player = this.player;
        MutableState mutableState = this.ready;
        // A negative value skips to the next film; otherwise a new film is inserted after the current one and played.
        if (index < 0) {
            mutableState.setValue(Boolean.FALSE);
            player.seekToNext();
            Player manager = player;
            // Playback state 1 is Player.STATE_IDLE. A player that has stopped, for example after
            // an error, must be prepared again before it can play.
            if (manager.getPlaybackState() == 1) {
                manager.prepare();
            }
        } else {
            VideoSource videoSource = BitmapCache.INSTANCE.nextSource(this.context);
            Player manager = player;
            // Example: with the current index at 3, the new source goes to 4 in both the list and
            // the player, and the seek starts it at position 0.
            int next = manager.getCurrentMediaItemIndex() + 1;
            filmList.add(next, videoSource);
            PosterStore posterStore = PosterStore.INSTANCE;
            manager.addMediaItem(next, PosterStore.createMediaItem(videoSource, (AerialEnvironment) this.quality.getValue(), ScreensaverKt.getLegacyDevice()));
            mutableState.setValue(Boolean.FALSE);
            manager.seekTo(next, 0L);
            if (manager.getPlaybackState() == 1) {
                manager.prepare();
            }
        }
        return unit;
    }
}
