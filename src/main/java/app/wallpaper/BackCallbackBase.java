package app.wallpaper;

import androidx.compose.ui.graphics.ImageBitmap;

import app.film.SmoothCornersKt;
import collections.ListFactory;

/**
 * ScaledBitmapCache's name for the tile rim bitmap: the baked outline band (width, height, corner
 * radius, band width, shadow alpha) that TileComponents.rememberTileRim also hands out, under the
 * same "tile-rim" key, so both share one baked bitmap per size.
 */
public final class BackCallbackBase {
    private BackCallbackBase() {
    }

    public static ImageBitmap createRim(int width, int height, float cornerRadius, float outlineWidth, float shadowAlpha) {
        return (ImageBitmap) SmoothCornersKt.getOrBake(
                ListFactory.listOf(new Object[]{"tile-rim", width, height, cornerRadius, outlineWidth, shadowAlpha}),
                new RoundedRectBitmap(width, height, cornerRadius, outlineWidth, shadowAlpha));
    }
}
