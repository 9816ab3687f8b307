/*
 * Resolves a string resource id to its text during composition by handing it to Compose's
 * stringResource, passing no changed bits.
 */
package animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** stringResource(id) under the name these callers use. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
