package app.util;

import app.cache.Value;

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
}
