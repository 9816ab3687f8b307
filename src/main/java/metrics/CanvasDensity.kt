package metrics

import android.util.DisplayMetrics
import ui.FontVariations

/** The canvas density of a screen: min(width, height x 16/9) / 960 (FontVariations.computeFontScale). */
object CanvasDensity {
    fun of(metrics: DisplayMetrics): Float = FontVariations.computeFontScale(metrics)
}
