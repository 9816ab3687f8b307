package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement constants under the names these callers use. */
object Arrangement {
    @JvmField
    val Top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val Center: Arrangement.HorizontalOrVertical = Arrangement.Center

    /** Arrangement.spacedBy(space) with the space in dp. */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
