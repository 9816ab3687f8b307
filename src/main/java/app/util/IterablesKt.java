package app.util;

import java.util.Collection;

/** collectionSizeOrDefault: the size of a Collection, else the default. */
public final class IterablesKt {
    private IterablesKt() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
