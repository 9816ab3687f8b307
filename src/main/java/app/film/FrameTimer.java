/*
 * Holds the counters that UhdCanvasView updates on each frame it renders, together with three
 * values fixed at construction: the frame period from the default display's refresh rate, a
 * warm-up deadline, and whether measuring runs at all. There is no logic here beyond construction;
 * the canvas view reads, increments and resets these fields.
 */
package app.film;

import android.hardware.display.DisplayManager;
import android.view.Display;

import app.orchard.tv.MainActivity;

// Frame statistics that decide whether the UHD canvas keeps up with the display's refresh rate.
public final class FrameTimer {
    public long lastFrameNanos;
    public int frameCount;
    public int lateCount;
    public boolean stopped;
    public final MainActivity activity;
    public final double framePeriodNanos;
    public final long warmupEndNanos;
    // Measuring is skipped when the canvas size was forced.
    public final boolean enabled;

    public FrameTimer(MainActivity mainActivity) {
        this.activity = mainActivity;
        DisplayManager displayManager = mainActivity.getSystemService(DisplayManager.class);
        float refreshRate;
        // Falls back to 60 Hz when there is no display manager, no display 0, or no positive rate.
        // The !(rate > 0) test also rejects NaN.
        if (displayManager != null) {
            Display display = displayManager.getDisplay(0);
            if (display != null) {
                float rate = display.getRefreshRate();
                Float positiveRate = rate;
                if (!(rate > 0.0F)) {
                    positiveRate = null;
                }
                if (positiveRate != null) {
                    refreshRate = positiveRate;
                } else {
                    refreshRate = 60.0F;
                }
            } else {
                refreshRate = 60.0F;
            }
        } else {
            refreshRate = 60.0F;
        }
        // 60 Hz gives about 16,666,667 ns per frame, and 120 Hz about 8,333,333 ns.
        this.framePeriodNanos = 1.0E9 / refreshRate;
        // No frame is counted during the first ten seconds after construction.
        this.warmupEndNanos = System.nanoTime() + 10000000000L;
        this.enabled = !mainActivity.getSharedPreferences("uhd_canvas", 0).contains("forced");
    }
}
