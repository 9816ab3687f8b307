@file:JvmMultifileClass
@file:JvmName("AppHelper")

package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.aerial.data.IconDrawer
import app.aerial.data.PlaybackAction
import app.aerial.data.PressableContent
import app.aerial.data.SkipIcons
import app.film.GlassState
import app.orchard.tv.R

/**
 * A transport icon of the now-playing card (play, pause, previous or next) in [tint], drawn by
 * IconDrawer kind 0 on a grid of 20 steps across its width.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProgressLabel(icon: PlaybackAction, tint: Long) {
    Canvas(Modifier.size(20.dp)) { IconDrawer(icon, tint, 0).invoke(drawing.CanvasScope(this)) }
}

/**
 * The previous and next buttons of the now-playing card. Each shows its transport icon (SkipIcons)
 * and, when pressed, hands Unit to its callback.
 */
@Composable
fun NotificationAccessCard(enabled: Boolean, onPrevious: (Any?) -> Any?, onNext: (Any?) -> Any?) {
    Row {
        labeledButton(stringResource(R.string.media_previous), enabled, Modifier, { onPrevious(Unit) }, SkipIcons.previousIcon)
        labeledButton(stringResource(R.string.media_next), enabled, Modifier, { onNext(Unit) }, SkipIcons.nextIcon)
    }
}

/**
 * A button of the now-playing card: the app's pressable surface with a filled pill
 * (PressableContent kind 0). [content] gets the full content colour while [enabled] and 45 % of
 * it otherwise; [text] is the button's description.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun labeledButton(text: String, enabled: Boolean, modifier: Modifier, ok: () -> Any?, content: ComposableLambda) {
    PressableSurface(
        onClick = { ok() },
        modifier = modifier,
        enabled = enabled,
        contentDescription = text,
        content = PressableContent(RoundedCornerShape(percent = 50), enabled, content) as @Composable RowScope.(GlassState) -> Unit,
    )
}
