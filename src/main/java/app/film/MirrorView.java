/*
 * Wraps a SurfaceView. From API 29 on, while the view is attached, the surface is moved into the
 * films frame of the nearest FilmsLayout ancestor, and it is put back as a full-size child on
 * detach. While the surface is moved, this view registers a PreDrawSyncListener built with itself
 * and draws a cleared rectangle over its own bounds. With no FilmsLayout ancestor, or on older
 * APIs, the surface stays inside this view.
 */
package app.film;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

// On API 29+ moves its surface into the enclosing FilmsLayout and clears its own area instead.
public final class MirrorView extends FrameLayout {
    public FilmsLayout host;
    public final SurfaceView surface;
    public final int[] location;
    public final PreDrawSyncListener preDrawListener;
    public final Paint clearPaint;

    public MirrorView(Context context) {
        super(context);
        this.surface = new SurfaceView(context);
        this.location = new int[2];
        this.preDrawListener = new PreDrawSyncListener(this);
        Paint paint = new Paint();
        // CLEAR mode makes the rectangle erase the pixels under it to transparent instead of
        // painting a color.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
        this.addView(this.surface, new FrameLayout.LayoutParams(-1, -1));
    }

    public final SurfaceView getSurface() {
        return this.surface;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= 29) {
            ViewParent viewParent = this.getParent();
            // The walk ends at null when no ancestor is a FilmsLayout, and then nothing is moved.
            while (viewParent != null && !(viewParent instanceof FilmsLayout)) {
                viewParent = viewParent.getParent();
            }
            FilmsLayout filmsLayout = viewParent instanceof FilmsLayout ? (FilmsLayout) viewParent : null;
            if (filmsLayout != null) {
                this.host = filmsLayout;
                SurfaceView surfaceView = this.surface;
                this.removeView(surfaceView);
                // Added with 0x0 layout params; nothing in this class resizes it afterwards.
                filmsLayout.getFilms().addView(surfaceView, new FrameLayout.LayoutParams(0, 0));
                // Turns drawing on so that onDraw runs. onDraw clears only while host is set.
                this.setWillNotDraw(false);
                this.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // host is set only by the API 29 branch of onAttachedToWindow, so on older devices
        // detaching does nothing extra.
        FilmsLayout filmsLayout = this.host;
        if (filmsLayout != null) {
            // Undoes the attach steps: first the listener, then the surface move, then the drawing
            // flag. host is cleared last, so onDraw stops clearing.
            this.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
            ViewGroup films = filmsLayout.getFilms();
            films.removeView(this.surface);
            this.addView(this.surface, new FrameLayout.LayoutParams(-1, -1));
            this.setWillNotDraw(true);
            this.host = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.host != null) {
            canvas.drawRect(0.0f, 0.0f, (float) this.getWidth(), (float) this.getHeight(), this.clearPaint);
        }
    }
}
