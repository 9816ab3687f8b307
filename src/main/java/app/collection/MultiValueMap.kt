/*
 * Wraps a scatter map in which each key holds either one value or a MutableObjectList of values.
 * Being a value class, it adds no wrapper object. b flattens every stored value into one list, and
 * a pops values from the null key's entry like a stack.
 */
package app.collection

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.collection.ObjectList
import androidx.collection.emptyObjectList

@PublishedApi
@JvmInline
internal value class MultiValueMap<K, V>(val map: MutableScatterMap<Any?, Any?>) {
    // Collects every stored value; a key holds either a single value or a list of them.
    @Suppress("UNCHECKED_CAST")
    public fun b(): ObjectList<V> {
        if (map.isEmpty()) {
            return emptyObjectList()
        }

        val result = MutableObjectList<V>()
        map.forEachValue {
            if (it is MutableObjectList<*>) {
                result.addAll(it as MutableObjectList<V>)
            } else {
                result.add(it as V)
            }
        }
        return result
    }

    // Removes and returns the last value stored under the null key.
    @Suppress("UNCHECKED_CAST")
    public fun a(): V? {
        // If there is no entry, or the stored value is null, the result is null and the map is
        // left as it was.
        val value = map[null] ?: return null
        if (value is MutableObjectList<*>) {
            if (value.isEmpty()) {
                throw NoSuchElementException("List is empty.")
            }
            val lastIndex = value.size - 1
            val last = value[lastIndex]
            value.removeAt(lastIndex)
            if (value.isEmpty()) {
                map.remove(null)
            }
            // A list that shrinks to one element is stored back as a single value, e.g. [x, y]
            // returns y and leaves x stored under null.
            if (value.size == 1) {
                map[null] = value.first()
            }
            return last as V
        }

        // A single value is removed outright, so the key is absent afterwards.
        map.remove(null)
        return value as V
    }
}
