package app.util;

import app.cache.Value;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.ByteBuffer;

/** Static helpers R8 merged under this name. */
public final class DebugLog {
    private DebugLog() {
    }

    /**
     * The content length an index entry's value holds under "exo_len" (-1 when absent): what the
     * version 0 and 1 index files stored and hashed instead of the whole value.
     */
    public static long hash(Value value) {
        byte[] bytes = value.entries.get("exo_len");
        return bytes != null && bytes.length == 8 ? ByteBuffer.wrap(bytes).getLong() : -1L;
    }

    /** The editor of the named preferences (LambdaDispatcher's spelling of k1.DebugLog.getPrefsEditor). */
    public static SharedPreferences.Editor getPrefsEditor(Context context, String name, int mode, String message) {
        return k1.DebugLog.getPrefsEditor(context, name, mode, message);
    }
}
