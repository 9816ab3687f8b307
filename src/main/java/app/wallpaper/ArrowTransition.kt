@file:Suppress("UNCHECKED_CAST")

package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The photo layer's slow zoom (ArrowIndicator's LaunchedEffect, kind 0): with [animate] set the
 * layer's animatable goes back and forth between 0 and 1 ([breathe], as PhotoScreensaver zooms
 * each photo unless photos are kept still); without it the layer stays where it is. A raw
 * Function2 to Java (o3.e_2: the LaunchedEffect block); the continuation argument of the
 * constructor is not used.
 */
class ArrowTransition(
    @JvmField val animate: Boolean,
    @JvmField val animatable: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        when (kind) {
            0 -> if (animate) breathe(animatable)
            else -> throw IllegalStateException("ArrowTransition kind $kind")
        }
    }
}
