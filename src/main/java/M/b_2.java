/*
 * Exposes Compose's fixed alignments as static fields, so Java callers can pass them without going
 * through Alignment.Companion.
 */
package M;

import androidx.compose.ui.Alignment;

/** The Alignment constants (Alignment.Companion) under the letters the callers use. */
public final class b_2 {
    /**
     * The nine two-dimensional alignments run from i to q row by row (top, center, bottom), each
     * row going from start to end.
     */
    public static final Alignment i = Alignment.Companion.getTopStart();
    public static final Alignment j = Alignment.Companion.getTopCenter();
    public static final Alignment k = Alignment.Companion.getTopEnd();
    public static final Alignment l = Alignment.Companion.getCenterStart();
    public static final Alignment m = Alignment.Companion.getCenter();
    public static final Alignment n = Alignment.Companion.getCenterEnd();
    public static final Alignment o = Alignment.Companion.getBottomStart();
    public static final Alignment p = Alignment.Companion.getBottomCenter();
    public static final Alignment q = Alignment.Companion.getBottomEnd();
    /**
     * r to t are vertical-only and u to w horizontal-only, so they fit parameters typed
     * Alignment.Vertical or Alignment.Horizontal.
     */
    public static final Alignment.Vertical r = Alignment.Companion.getTop();
    public static final Alignment.Vertical s = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical t = Alignment.Companion.getBottom();
    /**
     * Start and End follow the layout direction, so they swap sides in right-to-left layouts.
     */
    public static final Alignment.Horizontal u = Alignment.Companion.getStart();
    public static final Alignment.Horizontal v = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal w = Alignment.Companion.getEnd();

    private b_2() {
    }
}
