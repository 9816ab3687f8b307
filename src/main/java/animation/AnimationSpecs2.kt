package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset

/** Animatable and animation specs under the names these callers use. */
object AnimationSpecs2 {
    /** The Offset converter of an Offset Animatable. */
    @JvmField
    val defaultSpec: TwoWayConverter<Offset, AnimationVector2D> = Offset.VectorConverter

    /** Animatable(initialValue) */
    @JvmStatic
    fun create(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /** Animatable(initialValue) */
    @JvmStatic
    fun of(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /** tween(durationMillis, easing); mask bit 2 leaves the delay at 0. */
    @JvmStatic
    fun <T> tween(durationMillis: Int, mask: Int, easing: Easing): TweenSpec<T> = androidx.compose.animation.core.tween(durationMillis, 0, easing)

    /** spring(dampingRatio, stiffness, visibilityThreshold); mask bit 4 leaves the threshold null. */
    @JvmStatic
    fun <T> spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int): SpringSpec<T> =
        spring(dampingRatio, stiffness, if (mask and 4 != 0) null else visibilityThreshold)
}
