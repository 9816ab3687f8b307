/*
 * Wraps a composable block in a remembered ComposableLambda under the given key.
 */
package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda under the callers' name. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        // tracked is fixed to true and the changed flags to 0, whatever the caller passes.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
