/*
 * Emits an empty Compose Box with the given modifier, so a caller gets an area sized or drawn by
 * the modifier and holding no children.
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

/** Box measure policies under the names these callers use. */
public final class LocalContentColors {
    private LocalContentColors() {
    }

    /** An empty Box(modifier). */
    public static void render(Modifier modifier, Composer composer, int changed) {
        // The composer and changed flags are handed on as received.
        BoxKt.Box(modifier, composer, changed);
    }
}
