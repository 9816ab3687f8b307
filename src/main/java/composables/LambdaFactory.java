/*
 * Hands key, block and composer on to I.k_2.e unchanged and returns its ComposableLambda. The
 * private constructor keeps the class uninstantiable.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** rememberComposableLambda(key, tracked, block) (I.k_2.e) under j1/ComposeHelpersKt.kt's name. */
public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return I.k_2.e(key, block, composer);
    }
}
