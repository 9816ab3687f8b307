package comparisons;

import kotlin.comparisons.ComparisonsKt;

/** compareValues (kotlin.comparisons) under the name R8 gave its class here. */
public final class EmojiProcessor {
    private EmojiProcessor() {
    }

    /** Compares two nullable values; null sorts first. */
    public static int compare(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
