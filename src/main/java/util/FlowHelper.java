package util;

import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.internal.SystemPropsKt;

/** Static facade of kotlinx.coroutines internal helpers under the name these callers import. */
public final class FlowHelper {
    private FlowHelper() {
    }

    public static void checkParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(parallelism);
    }

    /** systemProp(name, default) with minValue and maxValue at their defaults (mask 12). */
    public static int systemProp(int defaultValue, int mask, String propertyName) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, 1, Integer.MAX_VALUE);
    }
}
