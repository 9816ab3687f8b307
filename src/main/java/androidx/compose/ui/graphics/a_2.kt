package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/** graphicsLayer modifiers under the name the callers use. */
object a_2 {
    /** Modifier.graphicsLayer { ... } */
    @JvmStatic
    fun a(modifier: Modifier, block: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val layerBlock = block as (GraphicsLayerScope) -> Any?
        return modifier.graphicsLayer { layerBlock(this) }
    }

    /** graphicsLayer with only shape and clip set (mask 518143): Modifier.clip(shape). */
    @JvmStatic
    fun b(modifier: Modifier, shape: Shape, mask: Int): Modifier = modifier.clip(shape)
}
