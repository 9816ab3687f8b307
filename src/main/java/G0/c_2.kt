package G0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Density conversions whose real names are mangled; dp values as Float. */
object c_2 {
    /** density.toPx(dp) */
    @JvmStatic
    fun m(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    /** density.roundToPx(dp) */
    @JvmStatic
    fun z(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }
}
