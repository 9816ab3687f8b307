package overscroll

import android.view.ViewConfiguration
import kotlin.math.ln

/** The platform fling-distance constants (Android's OverScroller / Compose's SplineBasedDecay). */
object FlingMath {
    val friction: Float = ViewConfiguration.getScrollFriction()
    val decelerationRate: Double = ln(0.78) / ln(0.9)
    val decelerationDenominator: Double = decelerationRate - 1.0
}
