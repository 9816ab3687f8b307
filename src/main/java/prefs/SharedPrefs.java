package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** An R8 outline: the editor of a preferences file (the message is the not-null check's text). */
public final class SharedPrefs {
    private SharedPrefs() {
    }

    public static SharedPreferences.Editor edit(Context context, String name, int mode, String message) {
        return context.getSharedPreferences(name, mode).edit();
    }
}
