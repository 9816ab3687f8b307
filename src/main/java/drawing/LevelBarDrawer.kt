package drawing

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws the level bar of a slider row: the full track in [color] at 25 % alpha, then the part up
 * to [level] (0..1) in [color], both with round ends.
 */
class LevelBarDrawer(private val color: Long, private val level: State<Float>) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val tint = Color(color.toULong())
        val radius = CornerRadius(scope.size.height / 2f)
        scope.drawRoundRect(tint.copy(alpha = 0.25f), cornerRadius = radius)
        val fraction = level.value.coerceIn(0f, 1f)
        scope.drawRoundRect(tint, size = Size(scope.size.width * fraction, scope.size.height), cornerRadius = radius)
    }
}
