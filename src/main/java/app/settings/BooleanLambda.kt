package app.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draw-behind bodies that depend on one flag; [kind] picks the body. Kind 2 is the scrim behind a
 * focus overlay: black at 28 % alpha while [flag] (highlighted) is set, nothing otherwise.
 */
class BooleanLambda(private val kind: Int, private val flag: Boolean) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        when (kind) {
            2 -> if (flag) scope.drawRect(Color.Black.copy(alpha = 0.28f))
            else -> throw IllegalStateException("BooleanLambda kind $kind")
        }
    }
}
