package composeui;

import androidx.compose.ui.Alignment.Horizontal;

/** Alignment constants under the names these callers use. */
public final class Alignment {
    public static final Horizontal Start = androidx.compose.ui.Alignment.Companion.getStart();

    private Alignment() {
    }
}
