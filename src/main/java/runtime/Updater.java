/*
 * Hands on to ComposeHelpers.setNodeValue, which applies block to the node only when inserting or
 * when value changed.
 */
package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Updater.set under the callers' name. */
public final class Updater {
    private Updater() {
    }

    public static void set(Composer composer, Object value, Function2 block) {
        ComposeHelpers.setNodeValue(composer, value, block);
    }
}
