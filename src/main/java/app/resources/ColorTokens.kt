package app.resources

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** Animated colour tokens under the name ButtonContent calls (a static facade). */
object ColorTokens {
    /**
     * animateColorAsState(color, spec, label): the colour (packed Compose colour) fades to each new
     * target along [spec]; [label] names the animation for the tooling.
     */
    @JvmStatic
    fun tokenBrush(color: Long, spec: AnimationSpec<Color>, label: String, composer: Composer): State<Color> {
        val block: @Composable () -> State<Color> = { animateColorAsState(Color(color.toULong()), spec, label) }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> State<Color>)(composer, 0)
    }
}
