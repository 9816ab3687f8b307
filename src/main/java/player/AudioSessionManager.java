package player;

import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;

import source.ShuffleOrder;
import tracks.TrackSelector;

/**
 * The app's view of one film player (a Media3 ExoPlayer), under the names FilmSupport reads the
 * player's state by: the playlist (mediaItems), where playback stands (current), the play order
 * and the side that carries out playlist changes (internalPlayer). The view is made when it is
 * needed; the ExoPlayer itself is what crosses into Media3 (player).
 */
public final class AudioSessionManager {
    public final ExoPlayer player;
    public final TrackSelector trackSelector;
    public final ArrayList mediaItems;
    public TimelineItem current;
    public ShuffleOrder shuffleOrder;
    public final PlayerInternals internalPlayer;
    /** Playlist changes handed to internalPlayer by this view. */
    public int mutationCount;

    public AudioSessionManager(Object player) {
        this.player = (ExoPlayer) player;
        this.trackSelector = new TrackSelector(this.player);
        this.mediaItems = new ArrayList();
        int count = this.player.getMediaItemCount();
        for (int i = 0; i < count; i++) {
            this.mediaItems.add(this.player.getMediaItemAt(i));
        }
        this.shuffleOrder = new ShuffleOrder(count);
        this.internalPlayer = new PlayerInternals(this.player);
        this.current = new TimelineItem(new media.Timeline(new ArrayList(this.mediaItems)), this.player.getPlaybackState(),
                this.player.getCurrentMediaItemIndex(), this.player.getCurrentPosition());
    }

    public void prepare() {
        this.player.prepare();
    }

    /** After a playlist change: a player stopped by an error is prepared again (no-op otherwise). */
    public void refresh() {
        this.player.prepare();
    }

    /** The player may only be used on its application thread (Media3's verifyApplicationThread). */
    public void playWhenReady() {
        if (Looper.myLooper() != this.player.getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public void setTrackParams(TrackSelectionParameters parameters) {
        this.player.setTrackSelectionParameters(parameters);
    }

    public void play() {
        this.player.play();
    }

    public void setRepeatMode(int repeatMode) {
        this.player.setRepeatMode(repeatMode);
    }

    public long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    public Timeline getTimeline() {
        return this.player.getCurrentTimeline();
    }

    /** The index of the media item now played. */
    public int getIndex() {
        return this.player.getCurrentMediaItemIndex();
    }

    public int indexOf(TimelineItem item) {
        return item.windowIndex;
    }

    public long positionOf(TimelineItem item) {
        return item.positionMs;
    }

    public long contentPositionOf(TimelineItem item) {
        return item.positionMs;
    }

    /** Drops the items [from, to) from this view's playlist and play order. */
    public void removeRange(int from, int to) {
        this.mediaItems.subList(from, to).clear();
        this.shuffleOrder = this.shuffleOrder.cloneAndRemove(from, to);
    }

    /**
     * Where playback goes on in playlist after the change: the item played keeps its position
     * when it is still there; otherwise the item that took its index starts from 0.
     * Returns {windowIndex, positionMs}.
     */
    public long[] getPeriodPosition(media.Timeline old, media.Timeline playlist, int currentIndex, long positionMs) {
        Object item = old.getItem(currentIndex);
        int index = playlist.items.indexOf(item);
        if (item != null && index >= 0) {
            return new long[]{index, positionMs};
        }
        int size = playlist.items.size();
        return new long[]{size > 0 && currentIndex >= size ? size - 1 : currentIndex, 0L};
    }

    public TimelineItem maskTimeline(TimelineItem current, media.Timeline playlist, long[] position) {
        return new TimelineItem(playlist, current.playbackState, (int) position[0], position[1]);
    }

    public static TimelineItem withState(TimelineItem item, int playbackState) {
        return new TimelineItem(item.timeline, playbackState, item.windowIndex, item.positionMs);
    }

    /**
     * Records where playback stands after a change this view sent. The player itself tells its
     * listeners (Player.Listener) about the change.
     */
    public void updatePlaybackInfo(TimelineItem info, int ignored, boolean periodChanged, int reason,
            long contentPositionMs, int discontinuityWindow, boolean repeatSeek) {
        this.current = info;
    }

    /** The player as Media3 sees it. */
    public Player asPlayer() {
        return this.player;
    }

    /**
     * Hands the playlist to the player, starting at startIndex and startPositionMs. Items the app
     * assembled (media.MediaEntry) become Media3 MediaItems here.
     */
    public void setMediaItems(java.util.List items, int startIndex, long startPositionMs) {
        ArrayList mediaItems = new ArrayList(items.size());
        for (Object item : items) {
            mediaItems.add(item instanceof media.MediaEntry ? ((media.MediaEntry) item).toMediaItem() : item);
        }
        this.player.setMediaItems(mediaItems, startIndex, startPositionMs);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.player.setPlayWhenReady(playWhenReady);
    }
}
