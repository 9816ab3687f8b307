package k1;

import aerial.mitv.AerialLog;

/**
 * R8 outlines merged into one class (same members as DebugLog under their short names). Owners of
 * other members (a, d, g, q...) add them here.
 */
public final class e_2 {
    private e_2() {
    }

    /** (hash + value.hashCode()) * multiplier. */
    public static int f(int hash, int multiplier, Object value) {
        return DebugLog.hashCombine(hash, multiplier, value);
    }

    /** AerialLog.log of the three parts joined. */
    public static void o(String first, Object second, Object third) {
        AerialLog.log(first + second + third);
    }

    /** DebugLog.getPrefsEditor. */
    public static android.content.SharedPreferences.Editor g(android.content.Context context, String name, int mode, String message) {
        return DebugLog.getPrefsEditor(context, name, mode, message);
    }

    /** Media3 ContentMetadata.getContentLength(metadata): the "exo_len" value, or -1. */
    public static long d(androidx.media3.datasource.cache.ContentMetadata metadata) {
        return androidx.media3.datasource.cache.ContentMetadata.getContentLength(metadata);
    }

    /**
     * Modifier.weight(1f) inside a Row (fill = true): the row children that must take the width
     * left over (a title before its trailing indicator, a slider bar after its icon).
     */
    public static androidx.compose.ui.Modifier q() {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f, true);
    }
}
