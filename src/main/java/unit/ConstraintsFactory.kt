package unit

import androidx.compose.ui.unit.Constraints

/** Constraints(...) as its $default form is called: mask 5 leaves minWidth and minHeight at 0. */
object ConstraintsFactory {
    fun create(maxWidth: Int, maxHeight: Int, mask: Int): Constraints =
        Constraints(maxWidth = maxWidth, maxHeight = maxHeight)
}
