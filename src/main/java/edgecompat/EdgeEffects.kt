/*
 * Reads how far an edge effect is pulled, through androidx EdgeEffectCompat.
 */
package edgecompat

import android.widget.EdgeEffect
import androidx.core.widget.EdgeEffectCompat

/** EdgeEffectCompat under j1/ComposeHelpersKt.kt's name. */
object EdgeEffects {
    /**
     * Before API 31, EdgeEffectCompat reports zero.
     */
    fun distance(effect: EdgeEffect): Float = EdgeEffectCompat.getDistance(effect)
}
