package app.debug;

import androidx.compose.ui.graphics.drawscope.DrawContext;

import app.canvas.CanvasScope;

/**
 * Static class that R8 merged from several libraries. Here is its Compose drawing member: the end
 * of DrawScope.withTransform (FilmLambda's clipped draw).
 */
public final class DebugLog {
    private DebugLog() {
    }

    /** Restores the canvas saved before the transform and puts the size back (packed Size bits). */
    public static void restore(DrawContext context, long previousSize) {
        context.getCanvas().restore();
        CanvasScope.setSize(context, previousSize);
    }
}
