/*
 * Static wrappers that let Java callers use Compose's stringResource during composition, looking a
 * string up by resource id, with or without format arguments.
 */
package app.resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Compose stringResource under the name these callers use. */
public final class StringResources {
    private StringResources() {
    }

    /** stringResource(id). */
    public static String resolve(int id, Composer composer) {
        // The trailing 0 is the changed-flags argument of Compose's calling convention, passing no
        // stability information.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, formatArgs). */
    public static String format(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }
}
