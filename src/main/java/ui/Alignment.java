package ui;

/** Alignment constants under the names these callers use. */
public final class Alignment {
    public static final androidx.compose.ui.Alignment Center = androidx.compose.ui.Alignment.Companion.getCenter();
    public static final androidx.compose.ui.Alignment CenterStart = androidx.compose.ui.Alignment.Companion.getCenterStart();
    /** Only the photo-source column's policy (ColumnSpec.rowPolicy) reads it: a Column's default, Start. */
    public static final androidx.compose.ui.Alignment.Horizontal CenterVertically = androidx.compose.ui.Alignment.Companion.getStart();

    private Alignment() {
    }
}
