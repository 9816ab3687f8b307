package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** The outline that stores a node's composite key hash and applies it (SetCompositeKeyHash). */
public final class KeyHashes {
    private KeyHashes() {
    }

    public static void update(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }
}
