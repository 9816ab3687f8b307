/*
 * Converts a Value's name-to-bytes map to and from a binary stream; readValue expects exactly the
 * layout writeValue produces, so the two must change together.
 */
package app.data;

import app.cache.Value;
import app.cache.ValueBuilder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Reads and writes a Value: a count, then each name (UTF) with its byte length and bytes. */
public final class AerialRepository {
    private AerialRepository() {
    }

    public static Value readValue(DataInputStream input) throws IOException {
        int count = input.readInt();
        Map<String, byte[]> entries = new HashMap<>();
        for (int i = 0; i < count; i++) {
            String name = input.readUTF();
            int length = input.readInt();
            // A negative length is rejected here as an IOException; otherwise the array allocation
            // would throw NegativeArraySizeException.
            if (length < 0) {
                throw new IOException("bad value length " + length);
            }
            byte[] bytes = new byte[length];
            // readFully throws EOFException if the stream ends before all bytes arrive.
            input.readFully(bytes);
            // A repeated name replaces the earlier bytes, so the map can hold fewer than count
            // entries.
            entries.put(name, bytes);
        }
        return new Value(entries);
    }

    public static void writeValue(Value value, DataOutputStream output) throws IOException {
        output.writeInt(value.entries.size());
        for (Map.Entry<String, byte[]> e : value.entries.entrySet()) {
            // writeUTF throws UTFDataFormatException for a name longer than 65535 encoded bytes.
            output.writeUTF(e.getKey());
            output.writeInt(e.getValue().length);
            output.write(e.getValue());
        }
    }
}
