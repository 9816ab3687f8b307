package a3;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Static facade of kotlin.collections.CollectionsKt (Iterables) under its R8 name. */
public final class q_2 {
    private q_2() {
    }

    public static int h0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static List i0(Iterable iterables) {
        return CollectionsKt.flatten(iterables);
    }
}
