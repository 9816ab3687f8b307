/*
 * Runs one of two deferred actions, chosen by kind, on a target and two integers captured when the
 * task was created. FilmsLayout posts kind 0 from onSizeChanged, so the surface buffer is resized
 * in a later pass of the UI thread rather than inside the size callback. Any other kind forwards
 * the two values to the guard service's retry scheduling.
 */
package app.film;

import android.view.SurfaceHolder;

import app.orchard.tv.guard.HomeGuardService;

import java.util.List;

import app.tv.settings.TvUiUtils;

// Posted work: kind 0 sizes the films surface to the layout scale, any other kind hands the two values to the guard service.
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int width;
    public final int height;

    public DeferredTask(Object target, int width, int height, int kind) {
        this.kind = kind;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int height = this.height;
        int width = this.width;
        Object target = this.target;
        switch (kind) {
            case 0:
                FilmsLayout layout = (FilmsLayout) target;
                SurfaceHolder holder = layout.surface.getHolder();
                float scale = layout.scale;
                // The buffer size is the view size times the layout scale, each passed through
                // roundFloat. At scale 2.0, a 960x540 view gives 1920x1080.
                holder.setFixedSize(
                        TvUiUtils.roundFloat(width * scale),
                        TvUiUtils.roundFloat(height * scale));
                break;
            default:
                HomeGuardService service = (HomeGuardService) target;
                List list = HomeGuardService.retryDelays;
                // The second value goes out one lower than it was stored, so 3 becomes 2.
                height--;
                service.scheduleRetry(width, height);
                break;
        }
    }
}
