package A

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Layer and offset blocks on two captured states, kind picks the body: 5 a shelf tile's offset
 * (its animated place, raised by the shelf's animated lift), 6 the shelf's frost layer (the shelf
 * fades out as the frost over the backdrop comes in).
 */
class K0_2(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = when (kind) {
        5 -> {
            val place = (first as State<*>).value as IntOffset
            val lift = ((second as State<*>).value as Float).roundToInt()
            IntOffset(place.x, place.y - lift)
        }
        6 -> {
            (receiver as GraphicsLayerScope).alpha = 1f - ((first as State<*>).value as Float)
            Unit
        }
        else -> throw IllegalStateException("A.K0_2 kind $kind")
    }
}
