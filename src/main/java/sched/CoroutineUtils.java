package sched;

import kotlinx.coroutines.DebugStringsKt;

/** Static facade of kotlinx.coroutines debug-string helpers under the name these callers import. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** The identity hash code of value in hex (kotlinx.coroutines hexAddress). */
    public static String identityHex(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }
}
