package app.theme

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The screensaver's text styles: white text over the film or photo. */
object ScreensaverTypography {
    val clockLarge = TextStyle(color = Color.White, fontSize = 96.sp, fontWeight = FontWeight.Light)
    val clockCompact = TextStyle(color = Color.White, fontSize = 56.sp, fontWeight = FontWeight.Light)
    val clock = clockCompact
    val label = TextStyle(color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Normal)
}

/** The screensaver's easings. */
object ScreensaverMotion {
    /** Fades of the overlay. */
    val standard: Easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

    /** The slow drift of the clock, eased at both ends. */
    val drift: Easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
}

/** True where the photo screensaver shows its photos still (no slow zoom). */
val LocalStillPhotos: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
