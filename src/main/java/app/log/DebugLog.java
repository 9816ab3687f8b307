package app.log;

import android.content.Context;
import android.content.SharedPreferences;

/** getSharedPreferences(name, mode).edit(), as R8 outlined it for the settings setters. */
public final class DebugLog {
    private DebugLog() {
    }

    /** message names the expression in the null check Kotlin placed on getSharedPreferences. */
    public static SharedPreferences.Editor editorFor(Context context, String name, int mode, String message) {
        SharedPreferences prefs = context.getSharedPreferences(name, mode);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs, message);
        return prefs.edit();
    }
}
