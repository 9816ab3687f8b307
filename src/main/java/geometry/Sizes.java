package geometry;

import androidx.compose.ui.graphics.drawscope.DrawContext;

/** A draw context's size, for Java (its Kotlin getter has a mangled name). */
public final class Sizes {
    private Sizes() {
    }

    /** The smaller side of the context's size. */
    public static float minDimension(DrawContext context) {
        return GeometryCalls.minDimension(context);
    }

    /** The context's size, packed (Size.packedValue). */
    public static long of(DrawContext context) {
        return GeometryCalls.packedSize(context);
    }
}
