package T

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

/** Shape and colour conversions under the name the callers use; colours as packed Long. */
object M_2 {
    /** RectangleShape */
    @JvmField
    val a: Shape = RectangleShape

    /** Color(argb) as its packed Long. */
    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    /** color.toArgb() */
    @JvmStatic
    fun t(color: Long): Int = Color(color.toULong()).toArgb()
}
