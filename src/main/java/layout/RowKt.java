/*
 * Forwards a Row arrangement and vertical alignment to Compose foundation's rowMeasurePolicy and
 * returns the policy it gives.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Row measure policies under the names these callers use. */
public final class RowKt {
    private RowKt() {
    }

    /**
     * This is composable: the caller's composer and changed flags go on unchanged, so call it only
     * during composition.
     */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
