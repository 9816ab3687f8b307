package k1;

import aerial.mitv.AerialLog;
import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static outlines merged into one class: joining log parts for AerialLog.log, and one step of a
 * data class hash. Owners of other members (editorFor, hash, restore...) add them here.
 */
public final class DebugLog {
    private DebugLog() {
    }

    /** AerialLog.log of the three parts joined. */
    public static void log(String first, Object second, Object third) {
        AerialLog.log(first + second + third);
    }

    public static void write(String first, Object second, Object third) {
        AerialLog.log(first + second + third);
    }

    /** (hash + value.hashCode()) * multiplier, the step a data class hash repeats per field. */
    public static int hashCombine(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** An editor of the named preferences; message is the null-check message of the lookup. */
    public static SharedPreferences.Editor getPrefsEditor(Context context, String name, int mode, String message) {
        SharedPreferences preferences = context.getSharedPreferences(name, mode);
        Intrinsics.checkNotNullExpressionValue(preferences, message);
        return preferences.edit();
    }
}
