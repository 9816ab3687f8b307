package base;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class SetUtils {
    private SetUtils() {
    }

    public static Set setOf(Object... elements) {
        return SetsKt.setOf(elements);
    }
}
