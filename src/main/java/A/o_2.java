package A;

import androidx.compose.runtime.Composer;

/** Composer.Empty, the marker an unwritten slot holds. */
public final class o_2 {
    public static final Object a = Composer.Companion.getEmpty();

    private o_2() {
    }
}
