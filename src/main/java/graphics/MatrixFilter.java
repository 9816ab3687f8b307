package graphics;

import androidx.compose.ui.graphics.ColorFilter;

/**
 * A colour-matrix colour filter (what Compose's ColorMatrixColorFilter is) made from the platform
 * filter, under the name the glass tint (app.film.LiquidGlass.tintFilter) uses; matrix keeps the
 * 4x5 matrix it was made from.
 */
public final class MatrixFilter extends ColorFilter {
    public float[] matrix;

    public MatrixFilter(android.graphics.ColorMatrixColorFilter filter) {
        super(filter);
    }
}
