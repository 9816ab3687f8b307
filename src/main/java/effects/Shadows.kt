package effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** Modifier.shadow as its $default form is called: mask 6 leaves shape and clip at their defaults. */
object Shadows {
    fun shadow(modifier: Modifier, elevation: Float, clip: Boolean, mask: Int): Modifier =
        modifier.shadow(elevation.dp)
}
