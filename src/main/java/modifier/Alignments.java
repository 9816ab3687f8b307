package modifier;

import androidx.compose.ui.Alignment;

/**
 * Alignment constants under the names these callers use. A name that tells only the container
 * (columnAlign, stackAlign, boxContent, rowContent ...) is that container's own default: Column
 * Start, Row Top, Box TopStart.
 */
public final class Alignments {
    public static final Alignment.Horizontal columnAlign = Alignment.Companion.getStart();
    public static final Alignment stackAlign = Alignment.Companion.getTopStart();
    /** The badge sits in the tile's top end corner. */
    public static final Alignment cornerAlign = Alignment.Companion.getTopEnd();
    /** The badge centres its number. */
    public static final Alignment badgeAlign = Alignment.Companion.getCenter();
    public static final Alignment boxContent = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical rowContent = Alignment.Companion.getTop();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
    public static final Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();

    private Alignments() {
    }
}
