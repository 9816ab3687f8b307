@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package G0

import androidx.compose.ui.unit.Constraints

/** Constraints read from their packed Long. */
object a_2 {
    @JvmStatic
    fun g(constraints: Long): Int = Constraints(constraints).maxHeight

    @JvmStatic
    fun h(constraints: Long): Int = Constraints(constraints).maxWidth

    /** The packed Long of a boxed Constraints. */
    @JvmStatic
    fun value(constraints: Any?): Long = (constraints as Constraints).value
}
