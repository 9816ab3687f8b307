package app.text;

/** Kotlin string region functions (startsWith ...) under the name R8 gave their class. */
public final class StringRegionSearch {
    private StringRegionSearch() {
    }

    /** String.startsWith(prefix), case-sensitive. */
    public static boolean startsWith(String string, String prefix) {
        return string.startsWith(prefix);
    }
}
