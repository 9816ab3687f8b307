package drawing;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * The parameters an off-screen draw context draws with (what Compose's CanvasDrawScope.DrawParams
 * holds): IconDrawer sets them field by field before it draws and puts the old ones back after.
 * size is the packed Size (width in the high 32 bits). Starts as CanvasDrawScope's do: density 1,
 * left to right, no canvas yet, size zero.
 */
public final class DrawParams {
    public Density density = DensityKt.Density(1.0f, 1.0f);
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public Canvas canvas;
    public long size;
}
