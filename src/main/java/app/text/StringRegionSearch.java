package app.text;

import kotlin.text.StringsKt;

/** Kotlin string region functions (startsWith ...) under the name R8 gave their class. */
public final class StringRegionSearch {
    private StringRegionSearch() {
    }

    /** String.startsWith(prefix), case-sensitive. */
    public static boolean startsWith(String string, String prefix) {
        return string.startsWith(prefix);
    }

    /** String.endsWith(suffix), case-sensitive. */
    public static boolean endsWith(String string, String suffix) {
        return StringsKt.endsWith(string, suffix, false);
    }

    /** string.regionMatches(thisOffset, other, otherOffset, length, ignoreCase); the offsets come first. */
    public static boolean regionMatches(int thisOffset, int otherOffset, int length, String string, String other, boolean ignoreCase) {
        return StringsKt.regionMatches(string, thisOffset, other, otherOffset, length, ignoreCase);
    }

    public static Integer toIntOrNull(String string) {
        return StringsKt.toIntOrNull(string);
    }
}
