package app.wallpaper

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import app.launcher.AppEntry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import java.time.LocalDateTime

/*
 * The screensaver router (SleepTimerContent, any variant but 0) as the content of the screensaver
 * overlay (ScreensaverKt.ScreensaverOverlay; the Java side's SkipAnimation): the router's captures
 * are the overlay's parameters (visible, the flow state, the time, the A.I_2 skip source, the
 * items), as its restart (ContentSectionComposable) and the dream's content (DispatchLambda) hand
 * them over.
 */

/**
 * The skip events the router hands the screensavers (A.I_2.j_3, which it casts to C3.x_2): a
 * SharedFlow the screensavers collect to move on. Nothing in the app emits into it.
 */
class SkipEvents : C3.x_2 {
    private val events = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    override val replayCache: List<Any?> get() = events.replayCache

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing = events.collect(collector)
}

/**
 * Draws the router inside the overlay's AnimatedVisibility: [state] is the flow state (null:
 * the screen follows WallpaperController.getMode()), [items] the apps the gallery draws from.
 */
@Composable
fun AnimatedVisibilityScope.ScreensaverRouter(
    active: Boolean,
    state: SettingsMarker?,
    time: LocalDateTime,
    items: List<AppEntry>,
) {
    val source = remember { A.I_2(null).also { it.j_3 = SkipEvents() } }
    rememberComposableLambda(-1904261217, true, SleepTimerContent(active, state, time, source, items, 1))
        .invoke(this, currentComposer, 0)
}
