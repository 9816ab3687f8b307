package app.wallpaper

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/* TileComponents' statics under the unqualified names this package's Kotlin (LayoutBlock) calls. */

/** TileComponents.applyTileScale on a graphics layer. */
internal fun applyTileScale(layer: GraphicsLayerScope, scale: Float) = TileComponents.applyTileScale(layer, scale)

/** TileComponents.tileCornerRadius as a Dp. */
internal val tileCornerRadius: Dp
    get() = TileComponents.tileCornerRadius.dp
