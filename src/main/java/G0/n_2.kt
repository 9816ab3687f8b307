package G0

import androidx.compose.ui.unit.TextUnit

/** TextUnit under the callers' R8 name: n_2(unit) is the box of a TextUnit (the value itself). */
object n_2 {
    operator fun invoke(unit: TextUnit): TextUnit = unit
}
