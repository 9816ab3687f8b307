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

    /** ButtonContent's spelling of [Icon] (same parameters and bits; an int size widens to the dp Float). */
    @JvmStatic
    fun icon(
        kind: IconKind, tint: Long, size: Float, modifier: Modifier?, level: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) = Icon(kind, tint, size, modifier, level, composer, changed, defaults)

    /**
     * IconDrawer kind 2's rasterized symbols, keyed by (symbol, width px, height px). How many the
     * app kept is not known; 64 sizes of symbols are kept here.
     */
    @JvmField
    val pathCache = android.util.LruCache<Triple<String, Int, Int>, androidx.compose.ui.graphics.ImageBitmap>(64)

    /**
     * Paints the symbol [symbol] in the packed colour [color] with the draw parameters of [context]
     * (its canvas, density, layout direction and size, as the caller set them). Placeholder art as in
     * [draw]: one solid disc filling the smaller side, whatever the symbol.
     */
    @JvmStatic
    fun drawPath(context: drawing.DrawContext, symbol: String, color: Long) {
        val params = context.params
        val canvas = params.canvas ?: return
        val size = androidx.compose.ui.geometry.Size(
            Float.fromBits((params.size ushr 32).toInt()), Float.fromBits(params.size.toInt()),
        )
        context.scope.draw(params.density, params.layoutDirection, canvas, size) {
            drawCircle(Color(color.toULong()), minOf(this.size.width, this.size.height) / 2f, center)
        }
    }
}
