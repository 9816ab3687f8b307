/*
 * Stacks three full-size layers in one frame: a plain frame for film surfaces, a SurfaceView
 * ordered as a media overlay, and a UhdCanvasView wrapping the given Compose content. The overlay
 * is registered as the surface holder's callback, so it follows the surface's lifecycle.
 * onSizeChanged posts a resize of that surface's buffer to the view size times scale.
 */
package app.film;

import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.orchard.tv.MainActivity;

import androidx.compose.ui.platform.ComposeView;

public final class FilmsLayout extends FrameLayout {
    public final float scale;
    public final FrameLayout films;
    public final SurfaceView surface;
    public final UhdCanvasView overlay;

    public FilmsLayout(MainActivity mainActivity, ComposeView content, float scale) {
        super(mainActivity);
        this.scale = scale;
        this.films = new FrameLayout(mainActivity);
        this.surface = new SurfaceView(mainActivity);
        this.overlay = new UhdCanvasView(mainActivity);
        // Added first, so the films frame sits beneath the surface and the overlay. MirrorView
        // moves its surfaces into this frame.
        this.addView(this.films, new FrameLayout.LayoutParams(-1, -1));
        this.surface.setZOrderMediaOverlay(true);
        this.surface.getHolder().setFormat(-3);
        this.surface.getHolder().addCallback(this.overlay);
        this.addView(this.surface, new FrameLayout.LayoutParams(-1, -1));
        this.overlay.addView(content, new FrameLayout.LayoutParams(-1, -1));
        this.addView(this.overlay, new FrameLayout.LayoutParams(-1, -1));
    }

    public final FrameLayout getFilms() {
        return this.films;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroys the overlay's renderer and turns off its active drawing when the layout leaves
        // the window.
        this.overlay.release();
    }

    @Override
    public final void onSizeChanged(int i, int n, int n2, int n3) {
        super.onSizeChanged(i, n, n2, n3);
        // Zero sizes are skipped, so the surface buffer is never set to 0 in either dimension.
        if (i > 0 && n > 0) {
            this.post(new DeferredTask(this, i, n, 0));
        }
    }
}
