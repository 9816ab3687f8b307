package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement constants under the names these callers use. */
object Arrangements {
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top
}
