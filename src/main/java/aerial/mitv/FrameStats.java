/*
 * Collects FrameMetrics timings into two 600-slot ring buffers and reports percentiles. record
 * writes total and GPU duration into slot frameCount % 600 and counts frames over 16.7 ms. summary
 * copies the filled slots under the instance lock, sorts each copy and reads nearest-rank
 * percentiles in milliseconds. frameCount and jankCount keep growing past 600, so percentiles
 * cover the newest 600 frames while the slow-frame tally covers every recorded frame.
 */
package aerial.mitv;

import android.os.Build;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.FrameMetrics;

import java.util.Arrays;

/**
 * Rolling window of the last 600 frame durations (and GPU durations on Android 12+), with a
 * count of all frames that took longer than 16.7 ms.
 */
public final class FrameStats {

    public static final FrameStats instance = new FrameStats();
        /**
         * Nanoseconds per millisecond; percentile divides by it to turn FrameMetrics nanoseconds
         * into ms.
         */
        private static final double singleFrameMs = 1.0E6d;

        public static long frameCount;
        public static HandlerThread frameMetricsListener;
        public static long jankCount;

        /**
         * Indexed by frameCount % 600; after 600 frames each new frame overwrites the oldest slot.
         */
        public static final long[] frameTimes = new long[600];
        public static final long[] gpuFrameTimes = new long[600];

    public static void record(long frameStart, FrameMetrics frameMetrics) {
            // Metric 9 is FIRST_DRAW_FRAME; such frames are skipped.
            if (SystemClock.uptimeMillis() < frameStart || frameMetrics.getMetric(9) == 1) {
                return;
            }
            // Metric 8 is TOTAL_DURATION, metric 12 GPU_DURATION (Android 12+), both in nanoseconds.
            long metric = frameMetrics.getMetric(8);
            // Below Android 12 the GPU slot stores 0, and summary leaves out the GPU part on those
            // versions.
            long gpuFrameTime = Build.VERSION.SDK_INT >= 31 ? frameMetrics.getMetric(12) : 0L;
            synchronized (FrameStats.instance) {
                FrameStats.frameTimes[(int)(FrameStats.frameCount % 600)] = metric;
                FrameStats.gpuFrameTimes[(int)(FrameStats.frameCount % 600)] = gpuFrameTime;
                FrameStats.frameCount = FrameStats.frameCount + 1;
                // 16,700,000 ns is 16.7 ms; a frame of exactly that length is not counted.
                if (metric > 16700000) {
                    FrameStats.jankCount = FrameStats.jankCount + 1;
                }
            }
        }

    /**
     * Nearest rank by truncation at index (count - 1) * fraction. For example, count 600 and 0.9
     * give 599 * 0.9 = 539.1, so index 539; fraction 1.0 picks the slowest. sorted must be
     * ascending and hold at least count entries.
     */
    public static final String percentile(int count, long[] sorted, double fraction) {
            return String.format("%.1f", new Object[]{Double.valueOf(sorted[(int) ((count - 1) * fraction)] / FrameStats.singleFrameMs)});
        }

    public final String summary() {
            if (Build.VERSION.SDK_INT < 24) {
                return "not measured before Android 7";
            }
            int count;
            long total;
            long slowFrames;
            long[] times;
            long[] gpuTimes;
            synchronized(this) {
                // Before the buffer wraps, only the first frameCount slots are filled, which are
                // the ones copied. After that, all 600 slots are out of time order, which does not
                // matter once they are sorted.
                count = (int) Math.min(FrameStats.frameCount, 600L);
                total = FrameStats.frameCount;
                slowFrames = FrameStats.jankCount;
                times = Arrays.copyOf(FrameStats.frameTimes, count);
                if (times.length > 1) {
                    Arrays.sort(times);
                }
                gpuTimes = Arrays.copyOf(FrameStats.gpuFrameTimes, count);
                if (gpuTimes.length > 1) {
                    Arrays.sort(gpuTimes);
                }
            }
            // Checked after the lock; with count 0, percentile would index -1.
            if (count == 0) {
                return "no frames yet";
            }
            String str = "; GPU median " + FrameStats.percentile(count, gpuTimes, 0.5d) + " ms, p90 " + FrameStats.percentile(count, gpuTimes, 0.9d) + " ms";
            if (Build.VERSION.SDK_INT < 31) {
                str = "";
            }
            return "last " + count + " frames: median " + FrameStats.percentile(count, times, 0.5d) + " ms, p90 " + FrameStats.percentile(count, times, 0.9d) + " ms, p99 " + FrameStats.percentile(count, times, 0.99d) + " ms, slowest " + FrameStats.percentile(count, times, 1.0d) + " ms" + str + "; over 16.7 ms: " + slowFrames + " of " + total + " since " + (5000 / 1000) + " s after start";
        }
}
