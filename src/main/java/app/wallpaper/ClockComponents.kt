// Java (DateContentLambda, HomeChromeKt) calls these on the class ClockComponentsKt.
@file:JvmName("ClockComponentsKt")

package app.wallpaper

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import java.time.LocalDateTime

/**
 * The big home clock: [time] in large digits with the date below, aligned to the end when
 * [alignEnd] (the clock-on-right setting). [emphasis] reads the chrome emphasis (0..1), which
 * fades in a shadow while aerial film plays behind it ([overVideo]; EmphasisEffect drives the
 * emphasis from the same flag); [idle] dims it slightly.
 */
@Composable
fun drawClockAside(
    time: LocalDateTime,
    modifier: Modifier = Modifier,
    alignEnd: Boolean,
    emphasis: () -> Any?,
    idle: Boolean,
    overVideo: Boolean,
) {
    val level = ((emphasis() as Number).toFloat()).coerceIn(0f, 1f)
    val shadow = Shadow(Color.Black.copy(alpha = 0.5f * level), Offset(0f, 3f), 12f)
    Column(
        modifier.graphicsLayer { alpha = if (idle) 0.9f else 1f },
        horizontalAlignment = if (alignEnd) Alignment.End else Alignment.Start,
    ) {
        BasicText(
            clockText(time),
            style = TextStyle(color = Color.White, fontSize = 96.sp, fontWeight = FontWeight.Light, shadow = shadow),
        )
        BasicText(
            dateText(time),
            style = TextStyle(color = Color.White.copy(alpha = 0.85f), fontSize = 22.sp, shadow = shadow),
        )
    }
}

/**
 * The extra room the shelf layout (CalendarGridLayout) keeps above the rows while the frame is
 * shown. No code gives it a value, so it keeps none.
 */
@JvmField
val radiusMedium: Float = 0f
