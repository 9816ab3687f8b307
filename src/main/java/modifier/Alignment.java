package modifier;

import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Alignment.Vertical;

/** Alignment constants under the names these callers use. */
public final class Alignment {
    /** The chooser box centres its card. */
    public static final androidx.compose.ui.Alignment boxAlignment = androidx.compose.ui.Alignment.Companion.getCenter();
    /** Column children start at the start edge. */
    public static final Horizontal columnAlignment = androidx.compose.ui.Alignment.Companion.getStart();
    /** Row children are centred vertically. */
    public static final Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
    public static final androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
    public static final androidx.compose.ui.Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
    public static final androidx.compose.ui.Alignment Center = androidx.compose.ui.Alignment.Companion.getCenter();
    public static final Vertical CenterVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
    public static final Horizontal CenterHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
    public static final Horizontal Start = androidx.compose.ui.Alignment.Companion.getStart();

    private Alignment() {
    }
}
