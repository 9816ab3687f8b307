package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The Row measure policy under the name these callers use. */
public final class BoxLayout {
    private BoxLayout() {
    }

    /** The Row policy; the children take the vertical part of the given alignment. */
    public static MeasurePolicy Box(Arrangement.Horizontal arrangement, Alignment alignment, Composer composer, int changed) {
        Alignment.Vertical vertical = alignment instanceof BiasAlignment
                ? new BiasAlignment.Vertical(((BiasAlignment) alignment).getVerticalBias())
                : Alignment.Companion.getCenterVertically();
        return RowKt.rowMeasurePolicy(arrangement, vertical, composer, changed);
    }
}
