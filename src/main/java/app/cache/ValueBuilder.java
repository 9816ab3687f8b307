package app.cache;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/** Collects named values for a Value; a long is kept as its 8 big-endian bytes. */
public final class ValueBuilder {
    public final Map<String, byte[]> values = new HashMap<>();

    public ValueBuilder set(long value, String name) {
        values.put(name, ByteBuffer.allocate(8).putLong(value).array());
        return this;
    }
}
