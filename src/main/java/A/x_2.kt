package A

import androidx.compose.runtime.Composer
import app.aerial.DispatchLambda

/**
 * Composable content lambdas; kind 11 is the activity's home root (DispatchLambda 11), drawn
 * inside the density and font-scale provider of app.wallpaper.SettingsContent.
 */
class x_2(@JvmField val kind: Int, @JvmField val captured: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = when (kind) {
        11 -> DispatchLambda(11, captured).invoke(composer as Composer, changed)
        else -> throw IllegalStateException("A.x_2 kind $kind")
    }
}
