/*
 * Exposes Compose's Spacer and a Box measure policy for a given alignment to Java callers.
 */
package r;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Spacer and the Box measure policy under the name the callers use. */
public final class l_2 {
    private l_2() {
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    public static MeasurePolicy d(Alignment alignment) {
        // With false, the box does not pass its minimum size constraints on to its children, and a
        // shared cached policy may be returned.
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
    }
}
