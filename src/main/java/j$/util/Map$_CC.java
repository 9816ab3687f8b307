/*
 * Static helpers that take the map as their first argument and keep no state of their own, so
 * calls on one map only share that map. Most of them read with get first. A null from get is then
 * checked with containsKey, to tell a missing key from a key mapped to null. Each operation is a
 * series of separate calls on the map.
 */
package j$.util;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * The java.util.Map default methods as the desugared library calls them ($default$name(map, ...)),
 * for map classes that override a method and still want the interface's default behaviour. Each
 * works only through the map's own get, containsKey, put, remove and entrySet.
 */
public final class Map$_CC {
    private Map$_CC() {
    }

    public static Object $default$getOrDefault(Map map, Object key, Object defaultValue) {
        Object value = map.get(key);
        // get returns null both for a missing key and for a key mapped to null, so containsKey is
        // asked only then: with {a=null}, getOrDefault(a, 5) gives null and getOrDefault(b, 5)
        // gives 5.
        return value != null || map.containsKey(key) ? value : defaultValue;
    }

    public static void $default$forEach(Map map, BiConsumer action) {
        Objects.requireNonNull(action);
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Object key;
            Object value;
            try {
                key = entry.getKey();
                value = entry.getValue();
            } catch (IllegalStateException e) {
                throw new ConcurrentModificationException(e);
            }
            action.accept(key, value);
        }
    }

    public static void $default$replaceAll(Map map, BiFunction function) {
        Objects.requireNonNull(function);
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Object key;
            Object value;
            try {
                key = entry.getKey();
                value = entry.getValue();
            } catch (IllegalStateException e) {
                throw new ConcurrentModificationException(e);
            }
            value = function.apply(key, value);
            try {
                // The new value is written through the entry itself, so the map's put is never
                // called and iteration over entrySet goes on undisturbed.
                entry.setValue(value);
            } catch (IllegalStateException e) {
                throw new ConcurrentModificationException(e);
            }
        }
    }

    public static Object $default$putIfAbsent(Map map, Object key, Object value) {
        Object current = map.get(key);
        // A key mapped to null counts as absent and is overwritten; the result is then put's
        // return value, normally that null.
        if (current == null) {
            current = map.put(key, value);
        }
        return current;
    }

    public static boolean $default$remove(Map map, Object key, Object value) {
        Object current = map.get(key);
        // The containsKey test covers a null value: remove(k, null) on a map without k matches by
        // equals but still returns false.
        if (!Objects.equals(current, value) || (current == null && !map.containsKey(key))) {
            return false;
        }
        map.remove(key);
        return true;
    }

    public static boolean $default$replace(Map map, Object key, Object oldValue, Object newValue) {
        Object current = map.get(key);
        if (!Objects.equals(current, oldValue) || (current == null && !map.containsKey(key))) {
            return false;
        }
        map.put(key, newValue);
        return true;
    }

    public static Object $default$replace(Map map, Object key, Object value) {
        Object current = map.get(key);
        // Only a key already present, even one mapped to null, is replaced; for a missing key
        // nothing is stored and null is returned.
        if (current != null || map.containsKey(key)) {
            current = map.put(key, value);
        }
        return current;
    }

    public static Object $default$computeIfAbsent(Map map, Object key, Function mappingFunction) {
        Objects.requireNonNull(mappingFunction);
        Object value = map.get(key);
        if (value == null) {
            Object newValue = mappingFunction.apply(key);
            // A null from the function leaves the map unchanged and returns the old value, which
            // is null.
            if (newValue != null) {
                map.put(key, newValue);
                return newValue;
            }
        }
        return value;
    }

    public static Object $default$computeIfPresent(Map map, Object key, BiFunction remappingFunction) {
        Objects.requireNonNull(remappingFunction);
        Object oldValue = map.get(key);
        if (oldValue != null) {
            Object newValue = remappingFunction.apply(key, oldValue);
            if (newValue != null) {
                map.put(key, newValue);
                return newValue;
            }
            // A null from the function removes the existing mapping; null is returned in both that
            // case and the absent case.
            map.remove(key);
        }
        return null;
    }

    public static Object $default$compute(Map map, Object key, BiFunction remappingFunction) {
        Objects.requireNonNull(remappingFunction);
        Object oldValue = map.get(key);
        Object newValue = remappingFunction.apply(key, oldValue);
        if (newValue == null) {
            // Removal happens only when there was a mapping, so a null result for a missing key
            // changes nothing.
            if (oldValue != null || map.containsKey(key)) {
                map.remove(key);
            }
            return null;
        }
        map.put(key, newValue);
        return newValue;
    }

    public static Object $default$merge(Map map, Object key, Object value, BiFunction remappingFunction) {
        Objects.requireNonNull(remappingFunction);
        Objects.requireNonNull(value);
        Object oldValue = map.get(key);
        // The function runs only when an old value exists: with {a=2} and a summing function,
        // merge(a, 3) stores 5 and merge(b, 3) stores 3 without calling it.
        Object newValue = oldValue == null ? value : remappingFunction.apply(oldValue, value);
        if (newValue == null) {
            map.remove(key);
        } else {
            map.put(key, newValue);
        }
        return newValue;
    }
}
