/*
 * Reads the system screensaver settings and starts the screensaver through the system UI's
 * Somnambulator activity. Each settings lookup, package-manager lookup or launch is wrapped so
 * that a thrown error becomes a Kotlin Result failure. That failure is then replaced by a fallback
 * value instead of being propagated. startDream launches only when the screensaver is enabled and
 * the target activity resolves. isAerialSelected compares the first configured screensaver
 * component against this app's AerialDream component.
 */
package aerial.mitv;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import app.orchard.tv.MainActivity;
import app.orchard.tv.dream.AerialDream;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class DreamLauncher {
    public static final ComponentName somnambulatorComponent = new ComponentName("com.android.systemui",
            "com.android.systemui.Somnambulator");
    public static volatile long lastEnabledCheckMs = -1L;
    public static volatile long lastStartMs = -1L;

    public static boolean isScreensaverEnabled(Context context) {
        Object result;
        try {
            result = Settings.Secure.getInt(context.getContentResolver(), "screensaver_enabled", 0) == 1;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Boolean fallback = Boolean.FALSE;
        // A missing setting defaults to 0, so the result is false. Any exception from the lookup
        // also yields false.
        return (Boolean) (result instanceof Result.Failure ? fallback : result);
    }

    public static boolean isAerialSelected(MainActivity activity) {
        boolean enabled = isScreensaverEnabled(activity);
        boolean selected = false;
        if (enabled) {
            Object components;
            try {
                components = Settings.Secure.getString(activity.getContentResolver(), "screensaver_components");
            } catch (Throwable e) {
                components = ResultKt.createFailure(e);
            }
            String value = (String) (components instanceof Result.Failure ? null : components);
            // The setting is a comma-separated list and only its first entry is compared, so for
            // "a/b,c/d" only "a/b" counts. A null or failed read becomes "", which splits into one
            // empty entry that cannot equal a flattened component name.
            if (Intrinsics.areEqual(
                    CollectionsKt.firstOrNull(StringsKt.split(value == null ? "" : value, new char[]{','}, false, 0)),
                    new ComponentName(activity, AerialDream.class).flattenToString())) {
                selected = true;
            }
        }
        return selected;
    }

    public static boolean startDream(MainActivity activity) {
        if (isScreensaverEnabled(activity)) {
            Intent intent = new Intent("android.intent.action.MAIN").setComponent(somnambulatorComponent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Object resolved;
            try {
                resolved = activity.getPackageManager().resolveActivity(intent, 0);
            } catch (Throwable e) {
                resolved = ResultKt.createFailure(e);
            }
            // The intent is resolved before it is started, so nothing is launched when no such
            // activity exists. A lookup that throws is treated the same as no match.
            if ((resolved instanceof Result.Failure ? null : resolved) != null) {
                Object result;
                try {
                    activity.startActivity(intent);
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (exception != null) {
                    Log.w("AerialScreensaver", "could not start the dream", exception);
                }
                // Returns true only when startActivity completed without throwing. A failure is
                // logged as a warning and returns false.
                return !(result instanceof Result.Failure);
            }
        }
        return false;
    }
}
