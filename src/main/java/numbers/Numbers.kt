/*
 * Two thin helpers: rounding a float to the nearest Int and building Compose Constraints from four
 * bounds.
 */
package numbers

import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/** Number helpers under j1/ComposeHelpersKt.kt's names. */
object Numbers {
    /**
     * Ties round up, so 2.5f gives 3 and -2.5f gives -2; NaN throws IllegalArgumentException.
     */
    fun roundToNearest(value: Float): Int = value.roundToInt()

    /**
     * Constraints requires non-negative minimums and each max at least its min; the arguments are
     * the width pair, then the height pair.
     */
    fun constraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)
}
