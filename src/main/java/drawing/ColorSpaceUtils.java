package drawing;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/** Colour helpers of the tile art (ArtRenderer): channel blending and HSV conversion. */
public final class ColorSpaceUtils {
    private ColorSpaceUtils() {
    }

    /** The colour at fraction t of the way from start to end, each ARGB channel blended linearly. */
    public static int lerpColor(float t, int start, int end) {
        return ColorUtils.blendARGB(start, end, t);
    }

    public static void rgbToHsv(int color, float[] hsv) {
        Color.colorToHSV(color, hsv);
    }

    public static int hsvToColor(float[] hsv) {
        return Color.HSVToColor(hsv);
    }
}
