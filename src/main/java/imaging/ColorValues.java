package imaging;

import androidx.compose.ui.graphics.ColorKt;

/** Packed Compose colours the tile art uses, and Color.copy(alpha = a). */
public final class ColorValues {
    /** Color.Black. */
    public static final long BLACK = 0xFF000000L << 32;
    /** Color.White. */
    public static final long WHITE = 0xFFFFFFFFL << 32;

    private ColorValues() {
    }

    /** The colour with its alpha replaced (sRGB colours only, as these are). */
    public static long withAlpha(float alpha, long color) {
        int argb = (int) (color >>> 32);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ((long) ((argb & 0x00FFFFFF) | (a << 24))) << 32;
    }
}
