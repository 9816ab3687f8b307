package player;

import androidx.media3.exoplayer.DefaultLoadControl;

import upstream.Allocator;

/**
 * Media3's DefaultLoadControl with the buffer durations (ms) and the target buffer size (bytes)
 * DefaultLoadControl.Builder would pass; the other settings keep Media3's defaults.
 */
public class LoadControl extends DefaultLoadControl {

    public LoadControl(Allocator allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs, int targetBufferBytes) {
        super(allocator.allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs,
                targetBufferBytes, DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS, DEFAULT_BACK_BUFFER_DURATION_MS,
                DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME);
    }

    /**
     * The check DefaultLoadControl.Builder.setBufferDurationsMs makes for each pair of durations:
     * value must not be less than other.
     */
    public static void register(int value, int other, String name, String otherName) {
        if (value < other) {
            throw new IllegalArgumentException(name + " cannot be less than " + otherName);
        }
    }
}
