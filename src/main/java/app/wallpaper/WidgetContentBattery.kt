@file:JvmMultifileClass
@file:JvmName("WidgetContentKt")

package app.wallpaper

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The battery glyph of the home widgets: an outlined body with a tip, filled to [level]'s percent
 * (CanvasDrawer2 mode 0 draws it); [color] is the packed Compose colour of fill and outline.
 */
@Composable
fun WidgetContent(level: BatteryLevel, color: Long) {
    val draw = CanvasDrawer2(color, color, level, 0)
    // CanvasDrawer2 takes the scope as a drawing.CanvasScope (its Java reads size and toPx there).
    Canvas(Modifier.size(22.dp, 11.dp)) { draw.invoke(drawing.CanvasScope(this)) }
}
