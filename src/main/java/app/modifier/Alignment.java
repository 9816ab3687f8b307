/*
 * Holds three Compose alignment constants, each read once at class init from Alignment.Companion.
 */
package app.modifier;

import androidx.compose.ui.Alignment.Vertical;

/** Alignment constants under the names these callers use. */
public final class Alignment {
    public static final androidx.compose.ui.Alignment TOP_START = androidx.compose.ui.Alignment.Companion.getTopStart();
    public static final androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
    /**
     * Vertical-only, for placing children within a row.
     */
    public static final Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();

    private Alignment() {
    }
}
