@file:JvmName("PinBorders")

package app.wallpaper

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

/** Modifier.border(width.dp, SolidColor(brush's colour), shape): a PIN dot's outline. */
fun border(modifier: Modifier, width: Float, brush: graphics.SolidColor, shape: Shape): Modifier =
    modifier.border(width.dp, SolidColor(Color(brush.value.toULong())), shape)
