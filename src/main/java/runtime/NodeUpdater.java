package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** The outline that stores a node's composite key hash and applies it (SetCompositeKeyHash). */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 block) {
        KeyHashes.update(hash, composer, value, block);
    }
}
