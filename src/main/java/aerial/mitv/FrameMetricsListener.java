package aerial.mitv;

import android.view.FrameMetrics;
import android.view.Window;

/**
 * Forwards each window's frame metrics to {@link FrameStats}; frames before startTime are
 * ignored there.
 */
public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final long startTime;

    public FrameMetricsListener(long startTime) {
            this.startTime = startTime;
        }

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int i) {
            FrameStats.record(this.startTime, frameMetrics);
        }
}
