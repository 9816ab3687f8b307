package app.jobs;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/** Static facade of kotlinx.coroutines scope builders under the name these callers import. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** coroutineScope(block): suspends until block and all its children finish. */
    public static Object runScoped(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
