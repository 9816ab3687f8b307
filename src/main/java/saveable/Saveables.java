/*
 * Static rememberSaveable entry: inputs key the saved value, saver converts it, and init builds it
 * the first time; the null key and the flag 4 leave the key at its default.
 */
package saveable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

/** rememberSaveable(inputs, saver, init) under j1/ComposeHelpersKt.kt's name. */
public final class Saveables {
    private Saveables() {
    }

    public static Object remember(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ?>) saver, (String) null, (Function0<Object>) init, composer, changed, 4);
    }
}
