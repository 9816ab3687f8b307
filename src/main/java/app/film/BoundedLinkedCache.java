/*
 * Keeps a size-capped LinkedHashMap whose checks and limit are chosen by mode. Eviction runs
 * through removeEldestEntry after each insert. The typed lookups turn a key of the wrong type into
 * a miss instead of a map lookup. The compute, merge, replace and related methods go to the
 * library's default Map algorithms rather than to LinkedHashMap's own versions.
 */
package app.film;

import java.util.Map;
import j$.util.Map$_CC;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

// mode 0: List keys, at most 64 entries; other modes: Long keys to byte[] values, at most 12 entries.
public final class BoundedLinkedCache extends LinkedHashMap implements Map {
    /**
     * Selects the key type checks and the size cap: 0 is one case, and any other value takes the
     * second.
     */
    public final int mode;

    /**
     * With accessOrder true, each get moves its entry to the end, so eviction drops the least
     * recently used entry; with false, it drops the oldest inserted entry.
     */
    public BoundedLinkedCache(int initialCapacity, float loadFactor, boolean accessOrder, int mode) {
        super(initialCapacity, loadFactor, accessOrder);
        this.mode = mode;
    }

    @Override
    public Object compute(Object obj, BiFunction function) {
        return Map$_CC.$default$compute(this, obj, function);
    }

    @Override
    public Object computeIfAbsent(Object obj, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, obj, function);
    }

    @Override
    public Object computeIfPresent(Object obj, BiFunction function) {
        return Map$_CC.$default$computeIfPresent(this, obj, function);
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key of the wrong type answers false without touching the map, so a Long key is never
        // found in mode 0.
        switch (mode) {
            case 0:
                if (obj instanceof List) {
                    return super.containsKey((List) obj);
                }
                return false;
            default:
                if (obj instanceof Long) {
                    return super.containsKey((Long) obj);
                }
                return false;


        }
    }

    @Override
    public boolean containsValue(Object obj) {
        switch (mode) {
            // Only mode 1 filters values. Arrays compare by identity, so only the very same byte
            // array instance is found.
            case 1:
                if (obj instanceof byte[]) {
                    return super.containsValue((byte[]) obj);
                }
                return false;
            default:
                return super.containsValue(obj);


        }
    }

    @Override
    public void forEach(BiConsumer consumer) {
        Map$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final Object get(Object obj) {
        // A key of the wrong type returns null, the same as a missing key, so callers cannot tell
        // the two cases apart.
        switch (mode) {
            case 0:
                if (obj instanceof List) {
                    return super.get((List) obj);
                }
                return null;
            default:
                if (obj instanceof Long) {
                    return (byte[]) super.get((Long) obj);
                }
                return null;

        }
    }



    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                // A key of the wrong type returns the supplied default without a lookup.
                return obj instanceof List ? Map$_CC.$default$getOrDefault(this, (List) obj, obj2) : obj2;
            default:
                return obj instanceof Long ? (byte[]) Map$_CC.$default$getOrDefault(this, (Long) obj, (byte[]) obj2) : obj2;
        }
    }

    @Override
    public Object merge(Object obj, Object obj2, BiFunction function) {
        return Map$_CC.$default$merge(this, obj, obj2, function);
    }

    @Override
    public Object putIfAbsent(Object obj, Object obj2) {
        return Map$_CC.$default$putIfAbsent(this, obj, obj2);
    }

    @Override
    public final Object remove(Object obj) {
        switch (mode) {
            case 0:
                if (obj instanceof List) {
                    return super.remove((List) obj);
                }
                return null;
            default:
                if (obj instanceof Long) {
                    return (byte[]) super.remove((Long) obj);
                }
                return null;


        }
    }

    @Override
    public final boolean removeEldestEntry(java.util.Map.Entry entry) {
        switch (mode) {
            case 0:
                // LinkedHashMap calls this after each insertion, and returning true removes the
                // eldest entry, so in mode 0 the 65th entry pushes the eldest one out.
                return super.size() > 64;

            default:
                return super.size() > 12;
        }
    }

    @Override
    public Object replace(Object obj, Object obj2) {
        return Map$_CC.$default$replace(this, obj, obj2);
    }

    @Override
    public void replaceAll(BiFunction function) {
        Map$_CC.$default$replaceAll(this, function);
    }

    @Override
    public boolean replace(Object obj, Object obj2, Object obj3) {
        return Map$_CC.$default$replace(this, obj, obj2, obj3);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                // Mode 0 refuses a null value outright; the other modes go ahead only with a Long
                // key and a byte array value.
                if (!(obj instanceof List) || obj2 == null) {
                    return false;
                }
                return Map$_CC.$default$remove(this, (List) obj, obj2);
            default:
                if (!(obj instanceof Long) || !(obj2 instanceof byte[])) {
                    return false;
                }
                return Map$_CC.$default$remove(this, (Long) obj, (byte[]) obj2);
        }
    }

}
