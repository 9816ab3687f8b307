/*
 * A player listener that keeps shared state in step with a wallpaper film. It publishes the
 * current VideoSource by matching the media id against SourceStore. It sets hasPlaybackState from
 * the playing status, gated on a first-frame flag. While isActive holds true, it retries failed
 * playback. The BooleanRef, IntRef and PlayerHolder2 come from the creator, so the first-frame
 * flag, retry count, ready and filmState are visible outside this class. The remaining callbacks
 * have empty bodies.
 */
package app.wallpaper;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.compose.runtime.MutableState;

import android.content.Context;


import java.util.Iterator;
import java.util.List;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

public final class WallpaperPlayerListener implements Player.Listener {
    public final ExoPlayer playerSession;
    public final PlayerHolder2 holder;
    public final Context context;
    public final MutableState hasPlaybackState;
    /**
     * Becomes true on the first rendered frame; until then onIsPlayingChanged always publishes
     * false.
     */
    public final BooleanRef settings;
    /**
     * Counts failures and is reset to 0 whenever a frame renders, so only failures with no frame
     * between them count toward the limit.
     */
    public final IntRef retryCount;
    public final MutableState isActive;

    public WallpaperPlayerListener(BooleanRef settings, PlayerHolder2 holder, ExoPlayer playerSession, IntRef retryCount, MutableState vis, Context context, MutableState active) {
        this.settings = settings;
        this.holder = holder;
        this.playerSession = playerSession;
        this.retryCount = retryCount;
        this.hasPlaybackState = vis;
        this.context = context;
        this.isActive = active;
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands b_) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
    }

    @Override
    public  void onIsPlayingChanged(boolean isPlaying) {
        // For example, playing before any frame has rendered publishes false, so the state reads
        // true only once a frame has rendered.
        Boolean state = (isPlaying && settings.element);
        hasPlaybackState.setValue(state);
    }

    @Override
    public void onMediaItemTransition(final MediaItem mediaItem, int reason) {
        // SourceStore is loaded again on every transition. The first source whose name equals the
        // media id wins, and a null item or no match stores null.
        Iterator iterator = app.wallpaper2.SourceStore.INSTANCE.load(context).iterator();
        app.wallpaper2.VideoSource filmFound = null;
        while(iterator.hasNext()) {
            app.wallpaper2.VideoSource candidate = (app.wallpaper2.VideoSource) iterator.next();
            if(candidate.name.equals(mediaItem != null ? mediaItem.mediaId:null)) {
                filmFound = candidate;
                break;
            }
        }
        holder.filmState.setValue(filmFound);
        // Reason 3, Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, is not logged; every
        // other reason is logged with the new media id.
        if(reason != 3) {
            ArrayDeque tag = aerial.mitv.AerialLog.lines;
            aerial.mitv.AerialLog.log(("wallpaper film now " + (mediaItem != null ? mediaItem.mediaId:null) + " (reason " + reason + ")"));
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize timeline) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
    }

        public void d() {
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters h_) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public void onRenderedFirstFrame() {
        // The flag is set before publishing, so later onIsPlayingChanged calls pass isPlaying
        // through. The current isPlaying is published directly because it may already be true.
        settings.element = true;
        holder.ready = true;
        Boolean state = playerSession.isPlaying();
        hasPlaybackState.setValue(state);
        // A rendered frame counts as recovery, so the retry budget starts over.
        retryCount.element = 0;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        p3.j_2.e(error, "error");
        ArrayDeque tag = aerial.mitv.AerialLog.lines;
        k1.e_2.o("wallpaper film failed (", error.getErrorCodeName(), ")");
        // While inactive, errors are only logged and the count stays unchanged.
        if(((Boolean)isActive.getValue()).booleanValue()) {
            IntRef ref = this.retryCount;
            ref.element ++;
            // retry at most five times; every third attempt calls l() first
            if(ref.element < 6) {
                // Attempts 1 and 2 re-prepare the same item, and attempt 3 seeks to the next item
                // first. Attempts 4 and 5 re-prepare again. From attempt 6 on nothing is retried
                // until a rendered frame resets the count.
                int count = (ref.element % 3);
                ExoPlayer player = this.playerSession;
                if(count == 0) {
                    player.seekToNextMediaItem();
                }
                player.prepare();
            }
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onCues(List playlist) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata tracks) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int idx) {
    }

    @Override
    public  void onDeviceVolumeChanged(int c, boolean b) {
    }

    @Override
    public void onVolumeChanged(float playbackSpeed) {
    }

    @Override
    public void onRepeatModeChanged(int currentWindowIndex) {
    }

    @Override
    public void onPlaybackStateChanged(int position) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException e) {
    }

    @Override
    public void onTracksChanged(Tracks mediaMetadata) {
    }

    @Override
    public void onSurfaceSizeChanged(int oldPos, int newPos) {
    }

    @Override
    public void onMetadata(Metadata repeatMode) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters shuffleModeEnabled) {
    }

    @Override
    public void onCues(CueGroup cues) {
    }
}
