package ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The app's symbol icons (IconKind). draw paints one into a draw scope, as the tile art does
 * (ArtRenderer.drawGlyph). Placeholder art: every kind is one solid disc filling the scope's
 * smaller side, in the given colour.
 */
object SymbolIcons {
    /** Paints [kind] centred in [scope]; [color] is a packed Compose colour. */
    @JvmStatic
    fun draw(scope: DrawScope, kind: IconKind, color: Long) {
        val size = scope.size
        val radius = minOf(size.width, size.height) / 2f
        scope.drawCircle(Color(color.toULong()), radius, Offset(size.width / 2f, size.height / 2f))
    }

    /**
     * The icon composable: [kind] painted by [draw] in a [size] dp square, in the packed colour
     * [tint]. The fifth value is the level SliderRowContent passes (IconContent calls it alpha);
     * the placeholder art is the same at every level. Mask bit 8 leaves [modifier] at Modifier.
     */
    @JvmStatic
    fun Icon(
        kind: IconKind, tint: Long, size: Float, modifier: Modifier?, level: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val base = if (defaults and 8 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = { Canvas(base.size(size.dp)) { SymbolIcons.draw(this, kind, tint) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
