package ui

import androidx.compose.ui.geometry.Offset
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
}
