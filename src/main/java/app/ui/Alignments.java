package app.ui;

import androidx.compose.ui.Alignment;

/** Alignment constants under the names these callers use. */
public final class Alignments {
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();

    private Alignments() {
    }
}
