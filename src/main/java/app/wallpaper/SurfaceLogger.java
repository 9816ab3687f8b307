/*
 * Surface holder callback that writes surface lifecycle events to AerialLog. Kind 0 labels them as
 * the film surface and any other kind as the local screensaver surface. Size and format changes
 * are not logged.
 */
package app.wallpaper;

import android.view.SurfaceHolder;

import aerial.mitv.AerialLog;

public final class SurfaceLogger implements SurfaceHolder.Callback {
    /**
     * Fixed at construction; selects only the log wording.
     */
    public final int kind;

    public SurfaceLogger(int kind) {
        this.kind = kind;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Creation and destruction use the same kind test, so one instance always logs a matching
        // pair of labels.
        switch (this.kind) {
            case 0:
                AerialLog.log("film surface created");
                break;
            default:
                AerialLog.log("local screensaver surface created");
                break;
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        switch (this.kind) {
            case 0:
                AerialLog.log("film surface destroyed");
                break;
            default:
                AerialLog.log("local screensaver surface destroyed");
                break;
        }
    }
}
