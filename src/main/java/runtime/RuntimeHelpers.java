package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Outlines merged by R8: the composite key hash update and the close of an AutoCloseable. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Function2 block) {
        KeyHashes.update(hash, composer, value, block);
    }

    public static void closeResource(Object resource) throws Exception {
        ((AutoCloseable) resource).close();
    }
}
