package app.collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class MapUtils {
    private MapUtils() {
    }

    /** getValue(map, key): throws when the key is absent. */
    public static Object lookup(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
