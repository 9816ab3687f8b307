package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Static facade of kotlinx.coroutines builders under the name these callers import. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** BuildersKt.launch$default: mask bit 1 marks the context and bit 2 the start as defaulted. */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return z3.C_2.q(scope, context, block, mask);
    }
}
