package G0

import androidx.compose.ui.unit.Dp

/** Dp boxes under the name the callers use: box makes one from its value, value reads it back. */
object f_2 {
    @JvmStatic
    @JvmName("box")
    fun box(value: Float): Dp? = Dp(value)

    @JvmStatic
    fun value(dp: Any?): Float = (dp as Dp).value

    /** Dp order, as Dp.compareTo. */
    @JvmStatic
    fun compare(a: Any?, b: Any?): Int = (a as Dp).compareTo(b as Dp)
}
