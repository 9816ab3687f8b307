package app.colors;

import androidx.core.graphics.ColorUtils;

/** Colour helpers used by the logo-on-plate bounds (LogoBounds). */
public final class ColorSpaceUtils {
    private ColorSpaceUtils() {
    }

    /** The colour at fraction f of the way from start to end, each ARGB channel blended linearly. */
    public static int colorAt(float f, int start, int end) {
        return ColorUtils.blendARGB(start, end, f);
    }
}
