package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement constants under the names these callers use. */
object Arrangements {
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val vertical: Arrangement.Vertical = Arrangement.Top

    /** The Apple Remote dialog's button row passes it written out (static): its buttons centre under the centred text. */
    @JvmField
    val horizontal: Arrangement.Horizontal = Arrangement.Center

    /** Arrangement.spacedBy(space) with the space in dp. */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
