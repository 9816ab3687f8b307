/*
 * Hands a row's horizontal arrangement and vertical alignment to Compose's rowMeasurePolicy, which
 * lays children out side by side.
 */
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The Row measure policy under the name the callers use. */
public final class D_2 {
    private D_2() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // changed carries the caller's Compose change flags and is passed on as it is.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
