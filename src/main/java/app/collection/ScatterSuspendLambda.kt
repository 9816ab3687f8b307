/*
 * Each function wraps one walk over a collection in a lazy iterator, which yields elements only as
 * the caller advances.
 */
package app.collection

import androidx.collection.MutableScatterMap
import androidx.collection.P_2
import androidx.collection.g_2
import app.collection.h_2
import app.entry.KeyValueEntry

// Iterators over scatter-based collections, built with suspending iterator builders.

internal fun elementIterator(owner: h_2): Iterator<Any?> = iterator {
    owner.i.forEach { yield(it) }
}

internal fun entryIterator(owner: g_2): Iterator<KeyValueEntry> = iterator {
    // Each key/value pair is wrapped in a new KeyValueEntry at the moment it is yielded.
    owner.j.forEach { key, value -> yield(KeyValueEntry(key, 1, value)) }
}

internal fun keyIterator(owner: g_2): Iterator<Any?> = iterator {
    owner.j.forEachKey { yield(it) }
}

internal fun valueIterator(owner: P_2): Iterator<Any?> = iterator {
    (owner.j as MutableScatterMap<*, *>).forEachValue { yield(it) }
}
