package app.collections;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class DefaultValues {
    private DefaultValues() {
    }

    public static final Map INSTANCE = MapsKt.emptyMap();
    public static final Map emptyMap = INSTANCE;
    public static final Map EMPTY_MAP = INSTANCE;
}
