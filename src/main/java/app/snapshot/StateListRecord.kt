/*
 * Keeps a list with its size and a modification count in a record tied to an id; one override
 * copies all three fields from another record under a shared lock, the other makes a new record.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.snapshot

class StateListRecord<T>(id: Long, list: E.c_2<T>) : K.y_2(id) {
    var list: E.c_2<T> = list
    var size: Int = 0
    var modCount: Int = 0

    override fun a(value: K.y_2) {
        synchronized(K.r_2.a) {
            val other = value as StateListRecord<T>
            list = other.list
            size = other.size
            modCount = other.modCount
        }
    }

    override fun b(id: Long): K.y_2 {
        // The new record shares this list but starts with size and modCount at zero.
        return StateListRecord(id, list)
    }
}
