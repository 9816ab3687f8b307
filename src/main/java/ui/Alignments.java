package ui;

import androidx.compose.ui.Alignment;

/** Alignment constants under the names these callers use. */
public final class Alignments {
    /** Column children start at the leading edge. */
    public static final Alignment.Horizontal leading = Alignment.Companion.getStart();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment topStart = Alignment.Companion.getTopStart();

    private Alignments() {
    }
}
