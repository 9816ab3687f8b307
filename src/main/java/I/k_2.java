/*
 * Gives Java code a composable lambda that the calling composition remembers across
 * recompositions.
 */
package I;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda under the callers' name. */
public final class k_2 {
    private k_2() {
    }

    public static ComposableLambda e(int key, Object block, Composer composer) {
        // True marks the lambda as tracked, and the trailing 0 passes no changed bits.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
