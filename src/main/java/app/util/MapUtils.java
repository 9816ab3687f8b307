package app.util;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin map functions under the names the layout code calls them by. */
public final class MapUtils {
    private MapUtils() {
    }

    /** Map.toMap(): a read-only copy. */
    public static Map immutable(Map map) {
        return MapsKt.toMap(map);
    }

    /** Map.plus(pair): a copy with the pair's entry added or replaced. */
    public static Map plusEntry(Map map, Pair pair) {
        return MapsKt.plus(map, pair);
    }

    /** The initial HashMap capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
