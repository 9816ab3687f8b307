/*
 * Gives both the Column and the Row measure policy under one overloaded name, and the parameter
 * types choose between them. A Vertical arrangement with a Horizontal alignment yields the Column
 * policy, and a Horizontal arrangement with a Vertical alignment yields the Row policy.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Column and Row measure policies under the name these callers use. */
public final class LinearPolicies {
    private LinearPolicies() {
    }

    /** The Column policy. */
    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // The composer and changed flags pass through unchanged.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** The Row policy. */
    public static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // Arrangement.Center fits both overloads, so here the alignment's type decides which one
        // runs.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
