/*
 * Renders its child views outside the normal view pipeline whenever a surface wider than the view
 * is available. In that mode, dispatchDraw records the children into a RenderNode scaled up to the
 * surface size, and its own HardwareRenderer draws that node into the surface. The SurfaceHolder
 * callbacks decide when this mode is active and hand the surface to the renderer; in every other
 * case drawing takes the normal path. Each frame rendered this way also updates the FrameTimer,
 * which may record in shared preferences that the device is too slow.
 */
package app.film;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.HardwareRenderer;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import app.orchard.tv.MainActivity;

import base.LogSink;

import debug.DebugLog;

import logging.AppLog;

import app.aerial.ComposeRuntime;

import java.util.Arrays;

// Draws the children through its own HardwareRenderer into a surface that is wider than the view.
public final class UhdCanvasView extends FrameLayout
        implements SurfaceHolder.Callback {
    public final RenderNode contentNode;
    public final HardwareRenderer renderer;
    public final FrameTimer timer;
    public boolean active;
    public boolean recording;
    public int drawCount;

    public UhdCanvasView(MainActivity mainActivity) {
        super(mainActivity);
        // surfaceChanged gives this node the surface's bounds before anything is recorded into it.
        this.contentNode = new RenderNode("AerialUhd");
        HardwareRenderer hardwareRenderer = new HardwareRenderer();
        hardwareRenderer.setContentRoot(this.contentNode);
        hardwareRenderer.setOpaque(false);
        hardwareRenderer.setLightSourceAlpha(0.039f, 0.19f);
        this.renderer = hardwareRenderer;
        this.timer = new FrameTimer(mainActivity);
    }

    public final void release() {
        this.active = false;
        this.renderer.destroy();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Recording happens only when the view is active and the canvas is hardware-accelerated. A
        // software canvas, or an inactive view, draws the normal way.
        if (this.active && canvas.isHardwareAccelerated()) {
            // recording stays true during the children's draw so that onDescendantInvalidated does
            // not re-invalidate from inside it. The finally clause clears the flag even if a child
            // throws.
            this.recording = true;
            try {
                RecordingCanvas recordingCanvas = this.contentNode.beginRecording();
                // Scales the view-sized drawing up to the node's size. A 960x540 view on a
                // 1920x1080 surface draws at 2x in both directions.
                recordingCanvas.scale(
                        (float) this.contentNode.getWidth() / this.getWidth(),
                        (float) this.contentNode.getHeight() / this.getHeight());
                super.dispatchDraw(recordingCanvas);
                this.contentNode.endRecording();
            } finally {
                this.recording = false;
            }
            long frameStart = System.nanoTime();
            // frameEnd - frameStart measures how long this render request call took.
            this.renderer.createRenderRequest().setVsyncTime(frameStart).syncAndDraw();
            long frameEnd = System.nanoTime();
            FrameTimer timer = this.timer;
            // sinceLast is the gap since the previous rendered frame. On the first frame
            // lastFrameNanos is 0, so the gap is far above 100 ms and that frame is not counted.
            long sinceLast = frameStart - timer.lastFrameNanos;
            timer.lastFrameNanos = frameStart;
            // A frame counts only when measuring is enabled and not stopped, the warm-up has
            // passed, and the frame comes within 100 ms of the previous one, so idle pauses are
            // excluded.
            if (timer.enabled && !timer.stopped && frameStart >= timer.warmupEndNanos && sinceLast <= 100000000L) {
                int frames = timer.frameCount + 1;
                timer.frameCount = frames;
                double period = timer.framePeriodNanos;
                // A frame is late when its gap exceeds 1.5 periods and the call itself took over a
                // quarter period. At 60 Hz that means a gap over 25 ms and a call over about 4.17
                // ms.
                if (sinceLast > 1.5 * period && frameEnd - frameStart > 0.25 * period) {
                    timer.lateCount++;
                }
                // A verdict is reached every 120 counted frames.
                if (frames >= 120) {
                    String string = timer.lateCount + " of " + frames + " moving frames late at "
                            + String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(1.0E9 / period)}, 1)) + " Hz";
                    // A third or more late frames counts as too slow. 40 of 120 stops measuring
                    // for good, while 39 of 120 resets both counters and starts a new window.
                    if (timer.lateCount * 3 >= timer.frameCount) {
                        timer.stopped = true;
                        Context activity = timer.activity;
                        LogSink logSink = AppLog.sink;
                        DebugLog.logJoined("uhd canvas: too slow (", string, "), the next start draws at the UI's size");
                        // Writes to the same preferences file FrameTimer reads for its forced key.
                        // apply writes in the background.
                        activity.getSharedPreferences("uhd_canvas", 0)
                                .edit().putBoolean("slow", true)
                                .putString("slow_why", string)
                                .apply();
                    } else {
                        LogSink logSink = AppLog.sink;
                        AppLog.info("uhd canvas: keeps up, " + string);
                        timer.frameCount = 0;
                        timer.lateCount = 0;
                    }
                }
            }
            // Logs only once, on the first frame drawn through the renderer.
            if (++this.drawCount == 1) {
                LogSink logSink = AppLog.sink;
                AppLog.info("uhd canvas: first frame at " + this.contentNode.getWidth() + "x" + this.contentNode.getHeight());
            }
            return;
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onDescendantInvalidated(View view, View view2) {
        super.onDescendantInvalidated(view, view2);
        // While the view is active, a descendant's invalidation also invalidates this view, so
        // dispatchDraw runs again and re-records the node.
        if (this.active && !this.recording) {
            this.invalidate();
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Active only when the view has been laid out and the surface is strictly wider than it. A
        // surface equal to the view width keeps the normal path.
        this.active = this.getWidth() > 0 && width > this.getWidth();
        LogSink logSink = AppLog.sink;
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        boolean ready = this.active;
        AppLog.info(ComposeRuntime.builderOf("uhd canvas: surface ", width, "x", height, " for a ").append(viewWidth).append("x")
                .append(viewHeight).append(" window, ready ").append(ready).toString());
        if (!this.active) {
            return;
        }
        this.contentNode.setPosition(0, 0, width, height);
        float density = this.getResources().getDisplayMetrics().density;
        float surfaceWidth = width;
        // f is the density times the surface-to-view width ratio. With density 2 and a 1920-wide
        // surface over a 960-wide view, f is 4, so the light is centered at x 960 with z 2400 and
        // radius 3200.
        float f = density * surfaceWidth / this.getWidth();
        this.renderer.setLightSourceGeometry(surfaceWidth / 2.0f, 0.0f, 600 * f, 800 * f);
        this.invalidate();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The renderer receives the surface as soon as it exists; surfaceChanged decides whether
        // dispatchDraw uses it.
        this.renderer.setSurface(surfaceHolder.getSurface());
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Turns the active mode off and detaches the surface from the renderer before the surface
        // goes away. invalidate then redraws the children through the normal path.
        this.active = false;
        this.renderer.setSurface(null);
        this.invalidate();
    }
}
