package colorspace;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

/** Compose's ColorSpaces under the name the callers use. */
public final class ColorSpaces {
    private ColorSpaces() {
    }

    /** ColorSpaces.Srgb */
    public static final ColorSpace SRGB = androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getSrgb();
}
