// Static facade of kotlin.collections map functions under the name these callers import (Kotlin,
// so that Kotlin callers can name the arguments).
@file:Suppress("UNCHECKED_CAST")

package app.collections

object MapUtils {
    /** getValue(map, key): throws when the key is absent. */
    @JvmStatic
    fun lookup(key: Any?, map: Map<*, *>): Any? = (map as Map<Any?, Any?>).getValue(key)

    @JvmStatic
    fun mapOf(vararg pairs: Pair<*, *>): Map<*, *> = kotlin.collections.mapOf(*(pairs as Array<Pair<Any?, Any?>>))
}
