package layouts

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

/* j1/ComposeHelpersKt.kt's names for the real layout types (measureRanges). */

typealias MeasurableItem = Measurable

typealias Placed = Placeable

