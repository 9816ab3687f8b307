package G0

import androidx.compose.ui.unit.IntOffset

/** IntOffset boxes from their packed Long. */
object i_2 {
    @JvmStatic
    @JvmName("box")
    fun box(packed: Long): IntOffset? = IntOffset(packed)
}
