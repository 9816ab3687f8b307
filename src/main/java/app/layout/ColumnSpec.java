/*
 * Hands out Compose's Column measure policy under this class's name. measurePolicy passes all four
 * arguments unchanged to ColumnKt.columnMeasurePolicy and keeps no state.
 */
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Column measure policies under the names these callers use. */
public final class ColumnSpec {
    private ColumnSpec() {
    }

    /**
     * The arrangement spaces children top to bottom and the alignment places each one
     * horizontally. The composer and changed flags must be the ones this call received.
     */
    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
