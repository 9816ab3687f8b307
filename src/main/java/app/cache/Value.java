/*
 * Holds an entry's named byte arrays in a read-only copy sorted by name, and compares and hashes
 * them by array content rather than by reference; Factory builds one from a ValueBuilder's map.
 */
package app.cache;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/** An entry's metadata: named byte values, compared and hashed by content. */
public final class Value {
    /** Builds a value from the values set on a ValueBuilder. */
    public static final Factory FACTORY = new Factory();

    public final Map<String, byte[]> entries;

    public Value(Map<String, byte[]> entries) {
        // The TreeMap copy means later puts on the builder's map leave this value unchanged,
        // though the byte arrays themselves are shared.
        this.entries = Collections.unmodifiableMap(new TreeMap<>(entries));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Value)) {
            return false;
        }
        Map<String, byte[]> other = ((Value) o).entries;
        // Matching key sets first makes an extra or missing name fail before any array is
        // compared.
        if (!other.keySet().equals(entries.keySet())) {
            return false;
        }
        for (Map.Entry<String, byte[]> e : entries.entrySet()) {
            if (!Arrays.equals(e.getValue(), other.get(e.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<String, byte[]> e : entries.entrySet()) {
            // Summing per-entry hashes ignores order, and Arrays.hashCode keeps equal-content
            // values hashing alike, matching equals.
            hash += e.getKey().hashCode() ^ Arrays.hashCode(e.getValue());
        }
        return hash;
    }

    public static final class Factory {
        private Factory() {
        }

        public Value build(ValueBuilder builder) {
            return new Value(builder.values);
        }
    }
}
