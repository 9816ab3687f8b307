package app.aerial;

import androidx.compose.runtime.Composer;

/** Composer.Empty under the callers' name. */
public final class Composers {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private Composers() {
    }
}
