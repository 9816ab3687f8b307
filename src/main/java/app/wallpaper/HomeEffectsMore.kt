@file:Suppress("UNCHECKED_CAST")

package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * More LaunchedEffect blocks of HomeScreenKt.HomeScreen (raw Function2s to Java, o3.e_2), written
 * from their captures and call sites; the continuation argument of the constructors is not used.
 */

/**
 * Keyed on whether aerial video drives the chrome: the emphasis (kind 0 the static one, 1 the
 * chrome's) goes to 1 while it does and back to 0 otherwise; with reduced motion it jumps there.
 * Nothing shows the two kinds' timings differing, so both take the default animation.
 */
class EmphasisEffect(
    @JvmField val reducedMotion: Boolean,
    @JvmField val emphasis: Animatable<Float, AnimationVector1D>,
    @JvmField val useAerialVideo: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        when (kind) {
            0, 1 -> {
                val target = if (useAerialVideo) 1f else 0f
                if (reducedMotion) emphasis.snapTo(target) else emphasis.animateTo(target)
            }
            else -> throw IllegalStateException("EmphasisEffect kind $kind")
        }
    }
}

/**
 * Keyed on whether the ambient layer may show: the first commit's ScreensaverWatchdog under the
 * name HomeScreenKt builds it by (the same captures in the same order: the flag, the ambient
 * progress, the dismissed state, the variant), which this hands on to. Kind 0: while the layer
 * may show, the wallpaper film has 10 s to bring the progress past 0.99; else the ambient layer
 * is dismissed and the screensaver shows its own films.
 */
class AmbientRevealEffect(
    @JvmField val visible: Boolean,
    @JvmField val ambientProgress: Animatable<Float, AnimationVector1D>,
    @JvmField val dismissed: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        ScreensaverWatchdog(visible, ambientProgress, dismissed, kind).run()
    }
}

/**
 * Kind 0, keyed on the live aerial film's url (null for any other backdrop): the film's last
 * frame, cached under that url, is loaded as the backdrop's aerial still (the wallpaper
 * controller's liveFrame, which HomeScreenKt reads through BackdropManager.aerialFrameCache).
 */
class AerialPreloadEffect(
    @JvmField val url: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        when (kind) {
            0 -> app.wallpaper2.WallpaperController.loadLiveFrame(url)
            else -> throw IllegalStateException("AerialPreloadEffect kind $kind")
        }
    }
}
