package runtime;

import androidx.compose.runtime.Composer;

/** Composer.Empty under the callers' name. */
public final class ComposerDefaults {
    public static final Object Empty = Composer.Companion.getEmpty();

    private ComposerDefaults() {
    }
}
