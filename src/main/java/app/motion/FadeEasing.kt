package app.motion

import androidx.compose.animation.core.Easing
import ui.Palette

/** The fade curve of the film wallpaper: the accent curve the app's other fades use (ui.Easings.fadeEasing). */
val FadeEasing: Easing = Palette.accent
