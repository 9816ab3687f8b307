@file:JvmName("AmbientKt")

package app.wallpaper

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.launcher.AppEntry
import app.theme.ScreensaverMotion
import app.wallpaper2.AerialMode
import java.time.LocalDateTime

/*
 * The home's ambient layer: Aerial's own screensaver drawn over the home in idle mode
 * (AppsViewModel.isIdleMode), written from HomeScreenKt's two calls and ScreensaverOverlay, whose
 * layout (fade in 1200 ms, out 220 ms, backdrop then clock) it follows.
 */

/**
 * Whether the ambient layer can show on this device: when the screensaver is a video one (the
 * ambient art is the film or the live wallpaper playing behind the home). Read from the art
 * sources HomeScreenKt hands the layer; a guess, no other evidence.
 */
fun isAmbientSupported(context: Context): Boolean = usesVideoScreensaver(context)

/**
 * Shows while [idle]: without an [artSource], the screensaver overlay (ScreensaverOverlay: the
 * router shows the screen of the screensaver mode); with the film or live wallpaper behind the home
 * (which HomeScreenKt keeps shown and playing for this layer, and whose stillness the watchdog
 * dismisses it for), only the clock over it; with the idle playlist's film, its still cropped to
 * the screen, or, while it has none, the apps' random backdrop (RandomBackdrop), the clock over it.
 * [style] is the screensaver mode; nothing shows how it would change the layer, so it is not read.
 */
@Composable
fun AmbientOverlay(
    idle: Boolean,
    apps: List<AppEntry>,
    time: LocalDateTime,
    @Suppress("UNUSED_PARAMETER") style: AerialMode?,
    artSource: ArtSource? = null,
) {
    if (artSource == null) {
        // No still behind the home: the screensaver overlay, whose router picks the screen.
        ScreensaverOverlay(idle, apps, time, remember { mutableIntStateOf(0) })
        return
    }
    AnimatedVisibility(
        visible = idle,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(tween(1200, easing = ScreensaverMotion.standard)),
        exit = fadeOut(tween(220, easing = ScreensaverMotion.standard)),
    ) {
        val art = artSource.art()
        if (art != null) {
            Image(art, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else if (artSource is AerialArtSource) {
            RandomBackdrop(apps, time)
        }
        ClockOverlay(caption = null, time = time, clockVisible = idle)
    }
}
