package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

/**
 * A text shadow as TileComponents builds it for the tile name: LayoutInfo(mask, color) is
 * Shadow(color) with its default offset and blur (the mask marks them defaulted; the Java passes
 * no values for them). K_2.a takes it where the style's shadow goes.
 */
class LayoutInfo(@JvmField val mask: Int, @JvmField val color: Long) {
    fun toShadow(): Shadow = Shadow(color = Color(color.toULong()))
}
