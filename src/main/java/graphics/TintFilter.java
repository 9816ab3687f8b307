package graphics;

import androidx.compose.ui.graphics.ColorFilter;

/**
 * A tint colour filter (what Compose's ColorFilter.tint(color, blendMode) makes) under the name the
 * glass draw (app.film.GlassBehindLambda) uses: the blend mode as its Int value (5 = SrcIn), the
 * colour as its packed Long.
 */
public final class TintFilter extends ColorFilter {
    public TintFilter(int blendMode, long color) {
        super(TintFilters.platformTint(color, blendMode));
    }
}
