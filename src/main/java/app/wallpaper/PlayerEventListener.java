/*
 * Turns Media3 player events into Compose state for a local video screensaver. The view is hidden
 * while buffering and on some item changes. It is shown on the first rendered frame, or when the
 * player is ready and playing. The listener also keeps the video aspect ratio, counts item
 * transitions and records each media id that has rendered. On a player error it logs the error
 * code name and hands the player, retry action, visibility and counter to
 * FilmSupport.removeMediaItem.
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
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import aerial.mitv.AerialLog;
import java.util.HashSet;
import java.util.List;
import kotlin.jvm.functions.Function0;
import p3.j_2;
import kotlin.collections.ArrayDeque;

public final class PlayerEventListener implements Player.Listener {

    public final Player player;
    /**
     * Collects the ids of items that reached a rendered frame; a repeated id leaves the set
     * unchanged.
     */
    public final HashSet seenMediaIds;
    public final MutableState visibleState;
    public final MutableFloatState aspectRatio;
    /**
     * Incremented on every media item transition and passed to FilmSupport.removeMediaItem when an
     * error occurs.
     */
    public final MutableIntState retryCount;
    public final Function0 retryAction;

    public PlayerEventListener(Player player, HashSet seenMediaIds, MutableState visibleState, MutableFloatState aspectRatio, MutableIntState retryCount, Function0 retryAction) {
        this.player = player;
        this.seenMediaIds = seenMediaIds;
        this.visibleState = visibleState;
        this.aspectRatio = aspectRatio;
        this.retryCount = retryCount;
        this.retryAction = retryAction;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        MutableState mutableState = visibleState;
        // 2 is Player.STATE_BUFFERING and hides the view. 3 is STATE_READY and shows it only while
        // the player is also playing, so a ready but paused player leaves visibility as it was.
        // Any other state changes nothing.
        if (playbackState == 2) {
            FilmSupport.setStateValue(mutableState, false);
            return;
        }
        if (playbackState == 3) {
            Player player = this.player;
            if (player.isPlaying()) {
                FilmSupport.setStateValue(mutableState, true);
            }
        }
    }

    @Override
    public final void onCues(CueGroup cues) {
    }

    @Override
    public final void onTracksChanged(Tracks trackGroups) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

        public final void d() {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int state) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands playbackParameters) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters playlistMetadata) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        j_2.e(videoSize, "videoSize");
        int i = videoSize.width;
        // Sizes with zero width or height are ignored, which avoids dividing by zero and keeps the
        // previous ratio. pixelWidthHeightRatio corrects for non-square pixels: 1440 x 1080 with
        // ratio 1.333 gives about 1.777.
        if (i > 0) {
            int i2 = videoSize.height;
            if (i2 > 0) {
                float aspect = i * videoSize.pixelWidthHeightRatio / i2;
                aspectRatio.setFloatValue(aspect);
                return;
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        j_2.e(error, "error");
        ArrayDeque log = AerialLog.logLines;
        String msg = "local screensaver failed: ".concat(error.getErrorCodeName());
        AerialLog.log(msg);
        MutableState mutableState = visibleState;
        MutableIntState counterState = retryCount;
        Function0 action = retryAction;
        // Recovery is left to FilmSupport.removeMediaItem, which receives the retry action
        // together with the visibility state and the transition counter.
        FilmSupport.removeMediaItem(player, action, mutableState, counterState);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // Reason 0 is REPEAT and 1 is AUTO, so only other reasons, such as a seek or a playlist
        // change, hide the view; the counter below still grows for every transition.
        if (reason != 1 && reason != 0) {
            MutableState mutableState = visibleState;
            FilmSupport.setStateValue(mutableState, false);
        }
        MutableIntState counterState = retryCount;
        counterState.setIntValue(counterState.getIntValue() + 1);
    }

    @Override
    public final void onSurfaceSizeChanged(int timeline, int reason) {
    }

    @Override
    public final void onIsLoadingChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters audioAttributes) {
    }

    @Override
    public final void onMetadata(Metadata deviceInfo) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean newState, int reason) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        // Visibility follows the first real frame, so the view is shown only once a picture exists
        // to show.
        MutableState mutableState = visibleState;
        FilmSupport.setStateValue(mutableState, true);
        Player player = this.player;
        MediaItem currentItem = player.getCurrentMediaItem();
        if (currentItem != null) {
            String mediaId = currentItem.mediaId;
            // Items without a current MediaItem or mediaId are not recorded, but the log line
            // below is still written, with null in it.
            if (mediaId != null) {
                seenMediaIds.add(mediaId);
            }
        }
        ArrayDeque log = AerialLog.logLines;
        MediaItem currentItem2 = player.getCurrentMediaItem();
        String msg = "local screensaver first frame: " + (currentItem2 != null ? currentItem2.mediaId : null);
        AerialLog.log(msg);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo newPosition, Player.PositionInfo oldPosition, int reason) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onDeviceVolumeChanged(int reason, boolean playWhenReady) {
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onAudioSessionIdChanged(int errorReason) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean isLoading) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }
}
