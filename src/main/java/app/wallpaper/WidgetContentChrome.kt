@file:JvmMultifileClass
@file:JvmName("WidgetContentKt")

package app.wallpaper

import aerial.mitv.NetworkKind
import aerial.mitv.NetworkStatus
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import java.time.LocalDateTime
import ui.IconKind
import ui.SymbolIcons

/*
 * WidgetContentKt's composables for the home chrome: the frost veil over the backdrop, the small
 * clock and the status pill. HomeScreenKt reaches them through HomeChromeKt.
 */

private fun readFloat(reader: () -> Any?): Float = (reader() as Number).toFloat()

/** The text style of the home clock; [emphasis] (0..1) fades in a shadow for legibility over film. */
private fun clockStyle(size: Float, weight: FontWeight, emphasis: Float) = TextStyle(
    color = Color.White,
    fontSize = size.sp,
    fontWeight = weight,
    shadow = Shadow(Color.Black.copy(alpha = 0.5f * emphasis.coerceIn(0f, 1f)), Offset(0f, 2f), 8f),
)

/**
 * The veil over the backdrop: the [frost] layer at the alpha [frostAlpha] reads, then a dark veil
 * at half the alpha [veilAlpha] reads (it rises to 1 while the settings panel is open, and the home
 * draws its capture of the screen just under it, to be seen dimmed behind the panel). Below 0.01 a
 * layer is not drawn.
 */
@Composable
fun drawFrostedPanel(frost: ImageBitmap?, frostAlpha: () -> Any?, veilAlpha: () -> Any?) {
    Canvas(Modifier.fillMaxSize()) {
        val frostLevel = readFloat(frostAlpha)
        if (frost != null && frostLevel > 0.01f) {
            drawBitmapInRect(this, frost, Rect(Offset.Zero, size), frostLevel)
        }
        val veilLevel = readFloat(veilAlpha)
        if (veilLevel > 0.01f) {
            drawRect(Color.Black, alpha = 0.5f * veilLevel)
        }
    }
}

/** The small home clock: [time] as hours and minutes; [emphasis] reads the chrome emphasis (0..1). */
@Composable
fun drawClockTime(time: LocalDateTime, modifier: Modifier, emphasis: () -> Any?, idle: Boolean) {
    BasicText(
        clockText(time),
        modifier.graphicsLayer { alpha = if (idle) 0.9f else 1f },
        style = clockStyle(30f, FontWeight.Medium, readFloat(emphasis)),
    )
}

/** The icon of a network kind. */
private fun networkIcon(kind: NetworkKind): IconKind = when (kind) {
    NetworkKind.Wifi -> IconKind.Wifi
    NetworkKind.Ethernet -> IconKind.Ethernet
    NetworkKind.Offline -> IconKind.Offline
}

/**
 * The status pill: the network [status] (its kind's icon and name, "VPN" while one is on) and
 * the time. While [interactive] it takes focus through [focusRequester], tells [onFocus] when it
 * gains or loses the focus (HomeScreenKt's StateEffectLambda kind 4) and runs [onClick] on a click;
 * [lifted] (the shelf raised over the header) shows it on a darker glass.
 */
@Composable
fun drawNetworkButton(
    time: LocalDateTime,
    status: NetworkStatus?,
    lifted: Boolean,
    interactive: Boolean,
    focusRequester: FocusRequester,
    onFocus: (Any?) -> Any?,
    onClick: () -> Any?,
    modifier: Modifier,
) {
    var pill = modifier
    if (interactive) {
        pill = pill
            .focusRequester(focusRequester)
            .onFocusChanged { onFocus(it.isFocused) }
            // clickable is the focus target itself, so Enter on the focused pill clicks it.
            .clickable { onClick() }
    }
    val glass = Color.Black.copy(alpha = if (lifted) 0.45f else 0.25f)
    Row(
        pill.background(glass, RoundedCornerShape(50)).padding(horizontal = 14.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (status != null) {
            val icon = networkIcon(status.kind)
            Canvas(Modifier.size(16.dp)) { SymbolIcons.draw(this, icon, Color.White.value.toLong()) }
            val name = if (status.vpn) listOfNotNull(status.name, "VPN").joinToString(" · ") else status.name
            if (!name.isNullOrEmpty()) {
                BasicText(name, style = clockStyle(14f, FontWeight.Normal, 1f))
            }
            Spacer(Modifier.size(4.dp))
        }
        BasicText(clockText(time), style = clockStyle(14f, FontWeight.Medium, 1f))
    }
}
