package lookup;

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable;

/**
 * The table lookup FontScaleConverter calls (Compose keeps it private to FontScaleConverterTable):
 * handed on to the real table, whose sp-to-dp conversion is that lookup from the first table onto
 * the second.
 */
public final class FontRequest {
    private FontRequest() {
    }

    public static float interpolate(float value, float[] from, float[] to) {
        return new FontScaleConverterTable(from, to).convertSpToDp(value);
    }
}
