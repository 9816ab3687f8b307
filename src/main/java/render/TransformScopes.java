package render;

import androidx.compose.ui.graphics.drawscope.DrawContext;

import geometry.GeometryCalls;

/** The end of DrawScope.withTransform and a pivot scale, for Java. */
public final class TransformScopes {
    private TransformScopes() {
    }

    /** Restores the canvas saved before the transform and the size the context had then. */
    public static void restore(DrawContext context, long savedSize) {
        context.getCanvas().restore();
        GeometryCalls.setPackedSize(context, savedSize);
    }

    /** Scales the context around pivot (a packed Offset). */
    public static void scale(DrawContext context, float scaleX, float scaleY, long pivot) {
        GeometryCalls.scale(context.getTransform(), scaleX, scaleY, pivot);
    }
}
