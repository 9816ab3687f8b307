/*
 * Keeps compose state in step with an ExoPlayer's events. playingState mirrors playback, gated by
 * settings. videoSizeState holds the film's FilmShape, which also picks the scaling mode and is
 * cached per media id so a later transition can reuse it. Errors seen while visible drive a capped
 * retry count that a rendered frame resets. The remaining callbacks have empty bodies and ignore
 * their events.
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
import androidx.media3.common.Format;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import aerial.mitv.AerialLog;

import java.util.List;
import androidx.compose.animation.core.Animatable;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

public final class PlayerListener implements Player.Listener {
    /**
     * Gate for playingState: onIsPlayingChanged reports playing only while this is true, and
     * onRenderedFirstFrame sets it true.
     */
    public final BooleanRef settings;
    /**
     * Count of player errors while visible; onPlayerError raises it and onRenderedFirstFrame sets
     * it back to 0.
     */
    public final IntRef state;
    public final ExoPlayer player;
    public final MutableState playingState;
    public final MutableState videoSizeState;
    public final CoroutineScope scope;
    /**
     * Boolean state; errors start FilmMoveCheck and retries only while it is true.
     */
    public final State visibleState;
    public final Animatable errorHandler;

    public PlayerListener(BooleanRef settings, IntRef state, ExoPlayer player,
                          MutableState playingState, MutableState videoSizeState,
                          CoroutineScope scope, State visibleState, Animatable errorHandler) {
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
    public void onAvailableCommandsChanged(Player.Commands switches) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPos, Player.PositionInfo newPos, int reason) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // With isPlaying true but settings.element false the result is false, so playingState
        // stays false until something, such as onRenderedFirstFrame, opens the gate.
        boolean autoplay = settings.element;
        playingState.setValue(isPlaying && autoplay);
    }

    @Override
    public void onMediaItemTransition(MediaItem item, int reason) {
        // A cached FilmShape for the new item's mediaId is applied at once, so the shape and
        // scaling mode fit before onVideoSizeChanged reports the new size; a null item, a null
        // mediaId or a cache miss leaves both unchanged.
        if (item != null) {
            String filePath = item.mediaId;
            if (filePath != null) {
                FilmShape frameInfo = VideoWallpaperHelper.frameCache.get(filePath);
                if (frameInfo != null) {
                    videoSizeState.setValue(frameInfo);
                    int fillType = VideoWallpaperHelper.getFillType(frameInfo);
                    player.setVideoScalingMode(fillType);
                }
                // A BitmapSaveTask for the path is built only when the p3.j_2.a check of copyOk
                // against Boolean.FALSE holds and reason is not 3.
                if (p3.j_2.a(WallpaperKt.copyOk, Boolean.FALSE) && reason != 3) {
                    BitmapSaveTask task = new BitmapSaveTask(filePath, null, 1);
                    z3.C_2.q(scope, null, task, 3);
                }
            }
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        p3.j_2.e(videoSize, "videoSize");
        int height = videoSize.height;
        int width = videoSize.width;
        // A zero or negative dimension skips everything, which also keeps a zero height out of the
        // divisor.
        if (width > 0 && height > 0) {
            ExoPlayer playable = player;
            int max = 0;
            Format view = playable.getVideoFormat();
            if (view != null) {
                max = view.rotationDegrees;
            }
            // Rotations of 90 or 270 degrees set flipped, while 0 or 180 do not; a null format
            // counts as 0.
            boolean flipped = max % 180 != 0;
            // Aspect is width times pixel ratio over height: 1920x1080 with ratio 1.0 gives about
            // 1.778, and 1440x1080 with ratio 4/3 gives 1920/1080, the same value.
            FilmShape frameInfo = new FilmShape(((float) width) * videoSize.pixelWidthHeightRatio / ((float) height), flipped);
            FilmShape current = (FilmShape) videoSizeState.getValue();
            // The log line is written only when the shape differs from the stored one, so repeated
            // reports for the same film add nothing; the state is set either way.
            if (!frameInfo.equals(current)) {
                ArrayDeque logger = AerialLog.logLines;
                String flipPart = flipped ? ", turned" : "";
                AerialLog.log("video wallpaper film " + width + "x" + height + flipPart);
            }
            videoSizeState.setValue(frameInfo);

            // Cache the frame info
            MediaItem currentItem = playable.getCurrentMediaItem();
            // Storing under the mediaId lets onMediaItemTransition restore this shape when the
            // same item comes round again.
            if (currentItem != null) {
                String filePath = currentItem.mediaId;
                if (filePath != null) {
                    VideoWallpaperHelper.frameCache.put(filePath, frameInfo);
                }
            }

            // Set display mode based on frame info
            int fillType = VideoWallpaperHelper.getFillType(frameInfo);
            playable.setVideoScalingMode(fillType);
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int state) {
    }

        public void d() {
    }

    @Override
    public void onAudioSessionIdChanged(int delta) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters error) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean isPlaying) {
    }

    @Override
    public void onRenderedFirstFrame() {
        // Reset playback state
        settings.element = true;
        // A rendered frame ends an error streak: with the count back at 0, onPlayerError again
        // allows the full five retries.
        state.element = 0;
        boolean playing = player.isPlaying();
        playingState.setValue(playing);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        p3.j_2.e(error, "error");
        ArrayDeque logger = AerialLog.logLines;
        k1.e_2.o("video wallpaper failed (", error.getErrorCodeName(), ")");
        // When not visible the error is only logged, with no FilmMoveCheck, no change to the count
        // and no retry.
        if (((Boolean) visibleState.getValue()).booleanValue()) {
            FilmMoveCheck filmMover = new FilmMoveCheck(errorHandler, null, 6);
            z3.C_2.q(scope, null, filmMover, 3);
            state.element = state.element + 1;
            int retryCount = state.element;
            // Failures 1 to 5 call prepare again, and the sixth and later get no prepare until the
            // count is reset; for example, the third failure gives 3, so with two or more windows
            // the player first moves to the next item.
            if (retryCount < 6) {
                ExoPlayer p = player;
                // every third retry moves on to the next item when there is one
                if (retryCount % 3 == 0 && p.getCurrentTimeline().getWindowCount() > 1) {
                    p.seekToNextMediaItem();
                }
                p.prepare();
            }
        }
    }

    @Override
    public void onIsLoadingChanged(boolean loading) {
    }

    @Override
    public void onCues(List cueGroup) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata info) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean flag, int state) {
    }

    @Override
    public void onDeviceVolumeChanged(int type, boolean flag) {
    }

    @Override
    public void onVolumeChanged(float level) {
    }

    @Override
    public void onRepeatModeChanged(int repeat) {
    }

    @Override
    public void onPlaybackStateChanged(int shuffle) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onSurfaceSizeChanged(int state, int flag) {
    }

    @Override
    public void onMetadata(Metadata selection) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters preferences) {
    }

    @Override
    public void onCues(CueGroup audioAttr) {
    }
}
