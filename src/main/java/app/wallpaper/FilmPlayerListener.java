/*
 * Drives the aerial film player's bookkeeping and recovery through Media3 player callbacks. Item
 * transitions update the current index and bump the reload counter. The first rendered frame marks
 * playback ready, measures how long the system dream stayed black, and resets the failure count.
 * Playback errors walk a fixed fallback order, gated by the error code: one delayed retry before
 * any frame, then a lower quality, then legacy playback, then skipping the film. The shared
 * Compose states carry all of this back to the UI.
 */
package app.wallpaper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Player.Commands;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import aerial.mitv.AerialLog;
import aerial.mitv.DreamLauncher;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.orchard.tv.MainActivity;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.wallpaper2.AerialEnvironment;
import app.wallpaper2.WhenMappings;
import kotlin.collections.ArrayDeque;
import debug.DebugLog;
import kotlin.ranges.IntRange;
import j1.ComposeHelpersKt;

import java.util.List;

public final class FilmPlayerListener implements Player.Listener {
    public final Player player;
    /**
     * Reference time for the first-frame delay logged in onRenderedFirstFrame.
     */
    public final long startTime;
    public final MutableState ready;
    public final Context context;
    /**
     * Set true once a frame has rendered; onPlayerError reads it to tell errors before any frame
     * from later ones.
     */
    public final MutableState loading;
    /**
     * Count of films skipped after errors; reset to 0 whenever a frame renders.
     */
    public final MutableIntState failedFilms;
    public final MutableIntState currentIndex;
    /**
     * Counter bumped on every item transition and once on each path through onPlayerError.
     */
    public final MutableIntState reloadKey;
    /**
     * Handler that runs the delayed retry task.
     */
    public final Handler logSink;
    /**
     * Serves as the one-shot retry flag: set true when the delayed retry is scheduled, so a second
     * early error falls through to the quality step.
     */
    public final MutableState restricted;
    public final MutableState qualityState;
    /**
     * Passed unchanged into the delayed retry task.
     */
    public final long startedAt;
    public final SnapshotStateList films;

    public FilmPlayerListener(Player player, long startTime, MutableState ready, Context context, MutableState loading, MutableIntState failedFilms, MutableIntState currentIndex, MutableIntState reloadKey, Handler handler, MutableState restricted, MutableState qualityState, long startedAt, SnapshotStateList filmList) {
        this.player = player;
        this.startTime = startTime;
        this.ready = ready;
        this.context = context;
        this.loading = loading;
        this.failedFilms = failedFilms;
        this.currentIndex = currentIndex;
        this.reloadKey = reloadKey;
        this.logSink = handler;
        this.restricted = restricted;
        this.qualityState = qualityState;
        this.startedAt = startedAt;
        this.films = filmList;
    }

    /**
     * This and the other callbacks with empty bodies ignore their events; only transitions, first
     * frames and errors change state here.
     */
    @Override // media.PlayerListener
    public final void onAvailableCommandsChanged(Commands commands) {
    }

    @Override // media.PlayerListener
    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
    }

    @Override // media.PlayerListener
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override // media.PlayerListener
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // Media3 transition reasons: 0 is repeat, 1 is automatic advance, 2 is seek and 3 is
        // playlist change. A repeat only logs that the same film restarts.
        if (reason == 0) {
            ArrayDeque logLines = AerialLog.logLines;
            String id = mediaItem != null ? mediaItem.mediaId : null;
            AerialLog.log(id + " starts over (kept film)");
        }
        this.currentIndex.setIntValue(this.player.getCurrentMediaItemIndex());
        MutableIntState counterState = this.reloadKey;
        counterState.setIntValue(counterState.getIntValue() + 1);
        // Repeats and automatic advances keep the ready flag. Seeks and playlist changes clear it,
        // and within this class only onRenderedFirstFrame sets it back.
        if (reason == 1 || reason == 0) {
            return;
        }
        this.ready.setValue(Boolean.FALSE);
    }

    @Override // media.PlayerListener
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override // media.PlayerListener
    public final void onPlaybackStateChanged(int state) {
    }

    public final void onSeekProcessed() {
    }

    @Override // media.PlayerListener
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override // media.PlayerListener
    public final void onMediaMetadataChanged(MediaMetadata metadata) {
    }

    @Override // media.PlayerListener
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override // media.PlayerListener
    public final void onRenderedFirstFrame() {
        // The timing log and the dream check run only when ready was false; the three state
        // updates at the end run on every rendered first frame.
        if (!((Boolean) this.ready.getValue()).booleanValue()) {
            ArrayDeque logLines = AerialLog.logLines;
            MediaItem mediaItem = this.player.getCurrentMediaItem();
            Long blackMs = null;
            AerialLog.log("first frame of " + (mediaItem != null ? mediaItem.mediaId : null) + " after " + (SystemClock.elapsedRealtime() - this.startTime) + " ms");
            ComponentName componentName = DreamLauncher.somnambulatorComponent;
            long enabledAt = DreamLauncher.lastEnabledCheckMs;
            long now = SystemClock.elapsedRealtime();
            // Time from the dream start until this first frame; a long gap means the system dream stayed black.
            if (enabledAt >= 0L && now - enabledAt <= 15000L) {
                // Resetting to -1 consumes the recorded check, so a later first frame is not
                // measured against it again.
                DreamLauncher.lastEnabledCheckMs = -1L;
                long startedMs = DreamLauncher.lastStartMs;
                // Counts from the recorded start, or from the check itself when no start was
                // recorded. Example: a check at 10000 ms, no start, and a frame at 13500 ms gives
                // 3500 ms.
                blackMs = now - (startedMs >= 0L ? startedMs : enabledAt);
            }
            if (blackMs != null) {
                Context context = this.context;
                long blackTime = blackMs.longValue();
                boolean forceScreensaver = MainActivity.forceScreensaver;
                // Up to 2000 ms of black counts as success and clears any stored dream failures
                // from the "system" preferences; anything longer records a failure. The example's
                // 3500 ms takes the failure branch.
                if (blackTime <= 2000L) {
                    if (ComposeHelpersKt.getDreamFailCount(context) > 0) {
                        context.getSharedPreferences("system", 0).edit().remove("dream_fails").apply();
                    }
                } else {
                    AerialLog.log("the system's dream showed after " + blackTime + " ms of black; Aerial's own screensaver from now on");
                    ComposeHelpersKt.markDreamFailed(context);
                }
            }
        }
        // A rendered frame proves the film plays: ready and loading become true and the failure
        // count returns to 0. With loading true, later errors bypass the early retry step.
        this.ready.setValue(Boolean.TRUE);
        this.loading.setValue(Boolean.TRUE);
        this.failedFilms.setIntValue(0);
    }

    @Override // media.PlayerListener
    public final void onPlayerError(PlaybackException error) {
        // The error code decides, through ScreensaverKt.labelRange, whether the retry and quality
        // steps apply.
        int code = error.errorCode;
        ArrayDeque logLines = AerialLog.logLines;
        String codeName = error.getErrorCodeName();
        Player controllable = this.player;
        MediaItem mediaItem = controllable.getCurrentMediaItem();
        MediaItem.LocalConfiguration location;
        Uri uri;
        // The failing URI is looked up null-safely; the log shows null when there is no current
        // item or no local configuration.
        if (mediaItem != null && (location = mediaItem.localConfiguration) != null) {
            uri = location.uri;
        } else {
            uri = null;
        }
        AerialLog.log("aerial film failed (" + codeName + "): " + uri);
        // Playback is marked not ready on every error before a fallback is chosen.
        this.ready.setValue(Boolean.FALSE);
        SnapshotStateList filmList = this.films;
        MutableState quality = this.qualityState;
        MutableIntState counterState = this.reloadKey;
        // Before any frame was shown, retry the same film once after a short delay.
        if (!((Boolean) this.loading.getValue()).booleanValue()) {
            MutableState retried = this.restricted;
            if (!((Boolean) retried.getValue()).booleanValue()) {
                IntRange range = ScreensaverKt.labelRange;
                // The range check is inclusive at both ends; codes outside it skip both the retry
                // and the quality step.
                if (range.getFirst() <= code && code <= range.getLast()) {
                    retried.setValue(Boolean.TRUE);
                    DebugLog.log("trying ", ((AerialEnvironment) quality.getValue()).label, " again in 1500 ms");
                    // The retry task receives the player, startedAt, the film list and the quality
                    // state, and runs on logSink after 1500 ms; this method returns at once.
                    this.logSink.postDelayed(new DelayedTask(this.player, this.startedAt, filmList, quality), 1500L);
                    counterState.setIntValue(counterState.getIntValue() + 1);
                    return;
                }
            }
        }
        // Then step the quality down and reload the playlist.
        if (((AerialEnvironment) quality.getValue()) != AerialEnvironment.Hd) {
            IntRange range = ScreensaverKt.labelRange;
            if (range.getFirst() <= code && code <= range.getLast()) {
                AerialEnvironment current = (AerialEnvironment) quality.getValue();
                // The cap and the state both become Uhd when the current level's entry in the
                // shared switch table is 1, otherwise Hd. The state does not change between the
                // two reads, so both get the same level.
                ScreensaverKt.qualityCap = WhenMappings.$EnumSwitchMapping$0[current.ordinal()] == 1 ? AerialEnvironment.Uhd : AerialEnvironment.Hd;
                AerialEnvironment again = (AerialEnvironment) quality.getValue();
                quality.setValue(WhenMappings.$EnumSwitchMapping$0[again.ordinal()] == 1 ? AerialEnvironment.Uhd : AerialEnvironment.Hd);
                Player manager = this.player;
                // Rebuilds the playlist at the current index, from position 0, with the new
                // quality.
                ScreensaverKt.setMediaItems(this.player, filmList, quality, manager.getCurrentMediaItemIndex(), 0L);
                counterState.setIntValue(counterState.getIntValue() + 1);
                return;
            }
        }
        // Then switch to legacy playback once; after that, skip the failing film.
        if (!ScreensaverKt.getLegacyDevice()) {
            ScreensaverKt.legacyMode.setValue(Boolean.TRUE);
            Player manager = this.player;
            ScreensaverKt.setMediaItems(this.player, filmList, quality, manager.getCurrentMediaItemIndex(), 0L);
        } else {
            MutableIntState failed = this.failedFilms;
            failed.setIntValue(failed.getIntValue() + 1);
            this.ready.setValue(Boolean.FALSE);
            // The same skip as in FilmListCollector: advance to the next item, and prepare again
            // if the player went idle (state 1).
            controllable.seekToNext();
            Player manager = this.player;
            if (manager.getPlaybackState() == 1) {
                manager.prepare();
            }
        }
        // Reached by the legacy and skip branches. With the earlier returns, every error bumps
        // reloadKey exactly once.
        counterState.setIntValue(counterState.getIntValue() + 1);
    }

    @Override // media.PlayerListener
    public final void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override // media.PlayerListener
    public final void onCues(List cues) {
    }

    @Override // media.PlayerListener
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override // media.PlayerListener
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override // media.PlayerListener
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override // media.PlayerListener
    public final void onVolumeChanged(float volume) {
    }

    @Override // media.PlayerListener
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override // media.PlayerListener
    public final void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override // media.PlayerListener
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override // media.PlayerListener
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    @Override // media.PlayerListener
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override // media.PlayerListener
    public final void onMetadata(Metadata metadata) {
    }

    @Override // media.PlayerListener
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override // media.PlayerListener
    public final void onCues(CueGroup cueGroup) {
    }
}
