package app.settings

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Reads an animated colour state each time it is invoked and gives the colour's bits; the chip
 * (kind 0) and slider (kind 1) rows hand it to their rounded background. Both kinds read alike.
 */
class StateValueReader(private val state: State<*>, private val kind: Int) : () -> Long {

    override fun invoke(): Long = (state.value as Color).value.toLong()
}
