/*
 * Returns Compose's Box measure policy for an alignment under two names that make the same call.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Box measure policies under the names these callers use. */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static MeasurePolicy forAlignment(Alignment alignment) {
        // propagateMinConstraints is false, and the library may return a shared cached policy for
        // common alignments instead of a new one.
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
    }

    public static MeasurePolicy boxPolicy(Alignment alignment) {
        // Same call as forAlignment, so either name gives the same policy.
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
    }
}
