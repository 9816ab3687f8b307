/*
 * Decides, for each decoded video frame, whether to release it at once, schedule it for a computed
 * release time, hold it back, skip it or drop it, and reports the decision as an int code.
 * getReleaseAction feeds each new frame timestamp to the DisplaySync frame-rate estimator and
 * computes how early the frame is. It then either applies the first-frame rule for syncState or
 * builds a release time smoothed against the estimated cadence and snapped to the nearest vsync.
 * The lifecycle, surface, frame-rate and speed setters keep the shared DisplaySync state
 * consistent. join and isReady implement a timed hold.
 */
package app.video;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;

public final class FrameReleaser {
    public final FrameRenderer renderer;
    public final DisplaySync displaySync;
    public final long unlockDelayMs;

    public boolean started;
    public long startRealtime;
    public boolean hasSurface;
    public boolean pendingDraw;
    /**
     * Selects the immediate-release rule in getReleaseAction. State 0 releases once started, 1
     * always releases, 2 releases once the position reaches the stream start, and 3 releases only
     * late frames after the start.
     */
    public int syncState;
    /**
     * The playback position seen on the first call after starting. While the position still equals
     * it, scheduled frames return 5.
     */
    public long anchorTime;
    public long lastPresentationTime;
    /**
     * A realtime deadline in ms during which isReady reports ready after join. The value
     * -9223372036854775807 marks this and every other time field of the class as unset.
     */
    public long holdDeadline;
    public boolean forceSync;
    public float playbackSpeed;
    public Clock clock;

    public FrameReleaser(Context context, FrameRenderer renderer, long unlockDelayMs) {
        this.renderer = renderer;
        this.unlockDelayMs = unlockDelayMs;
        displaySync = new DisplaySync(context);
        syncState = 0;
        anchorTime = -9223372036854775807L;
        lastPresentationTime = -9223372036854775807L;
        holdDeadline = -9223372036854775807L;
        playbackSpeed = 1.0F;
        clock = Clock.DEFAULT;
    }

    /**
     * Returns an action code and fills releaseInfo with earlyUs and, for scheduled frames,
     * releaseTimeNs. Both fields are reset to unset first, so the caller never sees values left
     * from an earlier frame.
     */
    public final int getReleaseAction(long presentationTimeUs, long positionUs, long elapsedRealtimeUs,
            long streamStartUs, boolean isDecodeOnly, boolean isLastFrame, ReleaseInfo releaseInfo) {
        releaseInfo.earlyUs = -9223372036854775807L;
        releaseInfo.releaseTimeNs = -9223372036854775807L;
        if (started && anchorTime == -9223372036854775807L) {
            anchorTime = positionUs;
        }
        // The estimator is fed once per distinct timestamp, so repeated calls for the same frame
        // do not advance frameIndex.
        if (lastPresentationTime != presentationTimeUs) {
            DisplaySync sync = displaySync;
            long pendingIndex = sync.pendingFrameIndex;
            // A release recorded by the previous scheduling becomes the reference point for
            // predicting this frame's time.
            if (pendingIndex != -1L) {
                sync.lastFrameIndex = pendingIndex;
                sync.lastReleaseTimeNs = sync.pendingReleaseTimeNs;
            }
            sync.frameIndex += 1L;
            FrameRateEstimator estimator = sync.frameRateEstimator;
            long timeNs = presentationTimeUs * 1000L;
            estimator.currentMatcher.onNextFrame(timeNs);
            // Two matchers run. When the current one loses sync, a candidate restarted from the
            // previous timestamp tracks the stream, and it is swapped in as current once it syncs.
            if (estimator.currentMatcher.isSynced()) {
                estimator.candidateActive = false;
            } else if (estimator.lastTimestampNs != -9223372036854775807L) {
                if (estimator.candidateActive) {
                    FrameRateMatcher candidate = estimator.candidateMatcher;
                    long frameCount = candidate.frameCount;
                    // Restart the candidate when its most recent frame did not match.
                    if (frameCount == 0L ? false : !candidate.recentMatches[(int) ((frameCount - 1L) % 15L)]) {
                        estimator.candidateMatcher.reset();
                        estimator.candidateMatcher.onNextFrame(estimator.lastTimestampNs);
                    }
                } else {
                    estimator.candidateMatcher.reset();
                    estimator.candidateMatcher.onNextFrame(estimator.lastTimestampNs);
                }
                estimator.candidateActive = true;
                estimator.candidateMatcher.onNextFrame(timeNs);
            }
            if (estimator.candidateActive && estimator.candidateMatcher.isSynced()) {
                FrameRateMatcher previous = estimator.currentMatcher;
                estimator.currentMatcher = estimator.candidateMatcher;
                estimator.candidateMatcher = previous;
                estimator.candidateActive = false;
            }
            estimator.lastTimestampNs = timeNs;
            // Counts consecutive frames during which the current matcher is not synced.
            estimator.framesWithoutSync = estimator.currentMatcher.isSynced() ? 0 : estimator.framesWithoutSync + 1;
            sync.updateFrameRate();
            lastPresentationTime = presentationTimeUs;
        }
        // Converts the media-time gap into real time using the speed. A frame 40 ms ahead at speed
        // 2.0 is 20 ms early.
        long earlyUs = (long) ((double) (presentationTimeUs - positionUs) / playbackSpeed);
        if (started) {
            // While started, the real time elapsed since elapsedRealtimeUs was sampled is
            // subtracted, so earlyUs is measured from now.
            earlyUs -= Util.msToUs(SystemClock.elapsedRealtime()) - elapsedRealtimeUs;
        }
        releaseInfo.earlyUs = earlyUs;
        // A decode-only frame that is not the last frame skips everything below and returns 3.
        if (!isDecodeOnly || isLastFrame) {
            if (!hasSurface) {
                // Records that a frame was handled without a surface, which lets isReady report
                // ready. Unless the renderer skips the frame, a started frame due within 30 ms
                // returns 3 and any other returns 5.
                pendingDraw = true;
                if (!renderer.shouldSkipFrame(earlyUs, positionUs, isLastFrame, true)) {
                    if (started && releaseInfo.earlyUs < 30000L) {
                        return 3;
                    }
                    return 5;
                }
            } else {
                boolean releaseNow;
                // The first-frame rules apply only when no join hold is active or when forceSync
                // was requested.
                if (holdDeadline == -9223372036854775807L || forceSync) {
                    switch (syncState) {
                        case 0:
                            releaseNow = started;
                            break;
                        case 1:
                            releaseNow = true;
                            break;
                        case 2:
                            releaseNow = positionUs >= streamStartUs;
                            break;
                        // Requires all of these: playback has moved past the anchor, the frame is
                        // more than 30 ms late, and more than 100 ms have passed since start.
                        case 3: {
                            long sinceStartUs = Util.msToUs(SystemClock.elapsedRealtime()) - startRealtime;
                            releaseNow = started
                                    && anchorTime != -9223372036854775807L
                                    && anchorTime != positionUs
                                    && earlyUs < -30000L
                                    && sinceStartUs > 100000L;
                            break;
                        }
                        default:
                            throw new IllegalStateException();
                    }
                } else {
                    releaseNow = false;
                }
                if (releaseNow) {
                    return 0;
                }
                // Frames wait (5) until playback has started and the position has moved off the
                // anchor.
                if (!started || positionUs == anchorTime) {
                    return 5;
                }
                long nowNs = System.nanoTime();
                DisplaySync sync = displaySync;
                // The raw target is now plus earlyUs in ns, so an earlyUs of 16000 targets 16 ms
                // from now.
                long releaseTimeNs = releaseInfo.earlyUs * 1000L + nowNs;
                // When the cadence is synced and a previous release is known, this frame's time is
                // predicted as the last release time plus the frames since then, times the average
                // matched duration, divided by speed. Example: last release 1,000,000,000 ns, two
                // frames of 33,333,333 ns at speed 1 gives 1,066,666,666. A raw target within 20
                // ms of the prediction is replaced by it. Otherwise the cadence indices reset and
                // prediction starts over.
                if (sync.lastFrameIndex != -1L && sync.frameRateEstimator.currentMatcher.isSynced()) {
                    FrameRateEstimator estimator = sync.frameRateEstimator;
                    long frameDurationNs;
                    if (estimator.currentMatcher.isSynced()) {
                        FrameRateMatcher matcher = estimator.currentMatcher;
                        long matchedCount = matcher.matchedFrameCount;
                        frameDurationNs = matchedCount == 0L ? 0L : matcher.matchedFrameDurationSum / matchedCount;
                    } else {
                        frameDurationNs = -9223372036854775807L;
                    }
                    long expectedNs = sync.lastReleaseTimeNs
                            + (long) ((sync.frameIndex - sync.lastFrameIndex) * frameDurationNs / sync.playbackSpeed);
                    if (Math.abs(releaseTimeNs - expectedNs) <= 20000000L) {
                        releaseTimeNs = expectedNs;
                    } else {
                        sync.frameIndex = 0L;
                        sync.lastFrameIndex = -1L;
                        sync.pendingFrameIndex = -1L;
                    }
                }
                // This frame becomes the reference for the next frame's prediction.
                sync.pendingFrameIndex = sync.frameIndex;
                sync.pendingReleaseTimeNs = releaseTimeNs;
                VsyncSampler sampler = sync.vsyncSampler;
                if (sampler != null && sync.vsyncDurationNs != -9223372036854775807L) {
                    long vsyncTimeNs = sampler.sampledVsyncTimeNs;
                    if (vsyncTimeNs != -9223372036854775807L) {
                        // Snap the release time to the closest vsync.
                        long period = sync.vsyncDurationNs;
                        // Finds the vsyncs on either side of the target. Example: vsync at 0,
                        // period 16,666,666 and target 40,000,000 give earlier 33,333,332 and
                        // later 49,999,998. The earlier one is 6,666,668 away, so it wins, and a
                        // tie also picks the earlier one. vsyncOffsetNs is then subtracted.
                        long later = (releaseTimeNs - vsyncTimeNs) / period * period + vsyncTimeNs;
                        long earlier;
                        if (releaseTimeNs <= later) {
                            earlier = later - period;
                        } else {
                            earlier = later;
                            later = period + later;
                        }
                        releaseTimeNs = (later - releaseTimeNs >= releaseTimeNs - earlier ? earlier : later) - sync.vsyncOffsetNs;
                    }
                }
                releaseInfo.releaseTimeNs = releaseTimeNs;
                // earlyUs is recomputed from the final release time, so the skip check and the
                // thresholds below use the snapped schedule.
                long adjustedEarlyUs = releaseInfo.earlyUs = (releaseTimeNs - nowNs) / 1000L;
                boolean holding;
                // Holding means a join hold is active and forceSync is not set.
                if (holdDeadline != -9223372036854775807L && !forceSync) {
                    holding = true;
                } else {
                    holding = false;
                }
                if (!renderer.shouldSkipFrame(adjustedEarlyUs, positionUs, isLastFrame, holding)) {
                    long finalEarlyUs = releaseInfo.earlyUs;
                    // A frame more than 30 ms late that is not the last frame returns 3 during a
                    // hold and 2 otherwise. One more than 50 ms early returns 5, and anything else
                    // returns 1 with releaseTimeNs set.
                    if (finalEarlyUs < -30000L && !isLastFrame) {
                        if (holding) {
                            return 3;
                        }
                        return 2;
                    }
                    if (finalEarlyUs > 50000L) {
                        return 5;
                    }
                    return 1;
                }
            }
            // Reached only when the renderer chose to skip the frame.
            return 4;
        }
        return 3;
    }

    /**
     * Returns true at once, ending any hold, when the renderer is ready and either syncState is 3
     * or a frame was handled without a surface. Otherwise an active hold keeps returning true
     * until its deadline passes, then the hold is cleared and false is returned.
     */
    public final boolean isReady(boolean rendererReady) {
        if (rendererReady && (syncState == 3 || !hasSurface && pendingDraw)) {
            holdDeadline = -9223372036854775807L;
            return true;
        }
        if (holdDeadline == -9223372036854775807L) {
            return false;
        }
        if (SystemClock.elapsedRealtime() < holdDeadline) {
            return true;
        }
        holdDeadline = -9223372036854775807L;
        return false;
    }

    /**
     * Starts a hold lasting unlockDelayMs from now, and a zero or negative delay clears any hold.
     * forceSync lets the first-frame rules apply during that hold.
     */
    public final void join(boolean forceSync) {
        this.forceSync = forceSync;
        long delay = this.unlockDelayMs;
        long deadline;
        if (delay > 0L) {
            deadline = SystemClock.elapsedRealtime() + delay;
        } else {
            deadline = -9223372036854775807L;
        }
        holdDeadline = deadline;
    }

    /**
     * Resets the cadence indices so prediction restarts. If a display listener exists, it sends
     * message 2 to the vsync sampler's handler, registers for display changes on the current
     * looper and applies display 0's current properties.
     */
    public final void onStarted() {
        started = true;
        startRealtime = Util.msToUs(SystemClock.elapsedRealtime());
        DisplaySync sync = this.displaySync;
        sync.started = true;
        sync.frameIndex = 0L;
        sync.lastFrameIndex = -1L;
        sync.pendingFrameIndex = -1L;
        DisplayListener listener = sync.displayListener;
        if (listener != null) {
            DisplayManager displayManager = listener.displayManager;
            VsyncSampler sampler = sync.vsyncSampler;
            sampler.handler.sendEmptyMessage(2);
            displayManager.registerDisplayListener(listener, Util.createHandlerForCurrentLooper(null));
            DisplaySync.updateDisplay(listener.displaySync, displayManager.getDisplay(0));
        }
        sync.updateSurfaceFrameRate(false);
    }

    /**
     * Clears any hold and reverses onStarted: it unregisters the display listener, sends message 3
     * to the vsync sampler's handler and clears the surface frame-rate hint.
     */
    public final void onStopped() {
        started = false;
        holdDeadline = -9223372036854775807L;
        DisplaySync sync = this.displaySync;
        sync.started = false;
        DisplayListener listener = sync.displayListener;
        if (listener != null) {
            listener.displayManager.unregisterDisplayListener(listener);
            VsyncSampler sampler = sync.vsyncSampler;
            sampler.handler.sendEmptyMessage(3);
        }
        sync.clearSurfaceFrameRate();
    }

    /**
     * Mode 0 sets state 1 and mode 1 sets state 0. Mode 2 caps the state at 2 and never raises it.
     * Any other mode throws.
     */
    public final void setSyncMode(int mode) {
        switch (mode) {
            case 0:
                syncState = 1;
                return;
            case 1:
                syncState = 0;
                return;
            case 2:
                syncState = Math.min(syncState, 2);
                return;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A new nominal rate discards all timing history in both matchers before the frame rate is
     * recomputed.
     */
    public final void setFrameRate(float frameRate) {
        DisplaySync sync = this.displaySync;
        sync.frameRate = frameRate;
        FrameRateEstimator estimator = sync.frameRateEstimator;
        estimator.currentMatcher.reset();
        estimator.candidateMatcher.reset();
        estimator.candidateActive = false;
        estimator.lastTimestampNs = -9223372036854775807L;
        estimator.framesWithoutSync = 0;
        sync.updateFrameRate();
    }

    /**
     * A changed surface moves the frame-rate hint from the old surface to the new one. syncState
     * is capped at 1 even when the surface is unchanged.
     */
    public final void setSurface(Surface surface) {
        hasSurface = surface != null;
        pendingDraw = false;
        DisplaySync sync = this.displaySync;
        if (sync.surface != surface) {
            sync.clearSurfaceFrameRate();
            sync.surface = surface;
            sync.updateSurfaceFrameRate(true);
        }
        this.syncState = Math.min(this.syncState, 1);
    }

    /**
     * The speed must be positive because it divides earlyUs and the cadence prediction. An
     * unchanged speed returns without resetting the cadence indices.
     */
    public final void setPlaybackSpeed(float speed) {
        Assertions.checkArgument(speed > 0.0F);
        if (speed == this.playbackSpeed) {
            return;
        }
        this.playbackSpeed = speed;
        DisplaySync sync = this.displaySync;
        sync.playbackSpeed = speed;
        sync.frameIndex = 0L;
        sync.lastFrameIndex = -1L;
        sync.pendingFrameIndex = -1L;
        sync.updateSurfaceFrameRate(false);
    }
}
