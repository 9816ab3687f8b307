@file:JvmName("CaptionLayer")

package app.wallpaper

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.TextUnitType

/**
 * The screensaver caption style's font size (captionStyle.fontSize), as packed TextUnit bits:
 * unit type in the high word (1 sp, 2 em), the value's float bits low.
 */
fun captionFontSize(): Long {
    val size = captionStyle.fontSize
    val type = when (size.type) {
        TextUnitType.Sp -> 1L
        TextUnitType.Em -> 2L
        else -> 0L
    }
    return (type shl 32) or (size.value.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** GraphicsLayerScope.transformOrigin = the TransformOrigin packed in [origin] (pivot x high, y low). */
fun setTransformOrigin(scope: GraphicsLayerScope, origin: Long) {
    scope.transformOrigin = TransformOrigin(Float.fromBits((origin ushr 32).toInt()), Float.fromBits(origin.toInt()))
}
