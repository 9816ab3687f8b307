package support;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

/** Compose helpers under the names FilmSupport calls them by. */
public final class ComposeHelpersKt {
    private ComposeHelpersKt() {
    }

    /** A scroll state starting at 0 that survives recomposition and saved state (rememberScrollState). */
    public static ScrollState rememberRecomposeScope(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
