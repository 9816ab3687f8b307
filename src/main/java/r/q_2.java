/*
 * Hands a column's vertical arrangement and horizontal alignment to Compose's columnMeasurePolicy,
 * which stacks children top to bottom.
 */
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The Column measure policy under the name the callers use. */
public final class q_2 {
    private q_2() {
    }

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // changed passes the caller's Compose change flags straight through.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
