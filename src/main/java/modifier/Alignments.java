package modifier;

import androidx.compose.ui.Alignment;

/**
 * Alignment constants under the names these callers use. A name that tells only the container
 * (columnAlign, stackAlign ...) is that container's own default: Column Start, Box TopStart. One
 * that a caller passes as a written-out constant (its changed bits say static: rowContent,
 * horizontalAlignment, verticalAlignment) centres, as the app's other icon rows and dialog
 * columns written out do (ButtonContent, PinScreen). boxContent centres the kids chooser's
 * 912 x 500 panel on its scrim, as AnimatedChoiceContent centres its card: the panel is sized
 * for even margins on the 960 x 540 design screen.
 */
public final class Alignments {
    public static final Alignment.Horizontal columnAlign = Alignment.Companion.getStart();
    public static final Alignment stackAlign = Alignment.Companion.getTopStart();
    /** The badge sits in the tile's top end corner. */
    public static final Alignment cornerAlign = Alignment.Companion.getTopEnd();
    /** The badge centres its number. */
    public static final Alignment badgeAlign = Alignment.Companion.getCenter();
    public static final Alignment boxContent = Alignment.Companion.getCenter();
    public static final Alignment.Vertical rowContent = Alignment.Companion.getCenterVertically();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();

    private Alignments() {
    }
}
