package storage;

import android.content.Context;
import android.content.SharedPreferences;
import k1.DebugLog;

/** The preferences-editor outline under the settings dispatcher's name: k1.DebugLog.getPrefsEditor. */
public final class PreferenceHelpers {
    private PreferenceHelpers() {
    }

    public static SharedPreferences.Editor edit(Context context, String name, int mode, String message) {
        return DebugLog.getPrefsEditor(context, name, mode, message);
    }
}
