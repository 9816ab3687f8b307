@file:JvmName("AerialSuspendSteps")

package ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.CoroutineScope

/**
 * The side animation AerialSuspendLambda kind 3 launches beside its 380 ms fade of another
 * animatable: the first commit's FilmMoveCheck (the same captures; kind 4 fades [animatable] to 0
 * over 380 ms), which this hands on to. Nothing here builds kind 3.
 */
@Suppress("UNUSED_PARAMETER")
fun W0_2(animatable: Animatable<Float, AnimationVector1D>, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { app.wallpaper.FilmMoveCheck(animatable, kind).run() }

/**
 * The body of a scrollable state's scroll (AerialSuspendLambda kind 11, inside coroutineScope):
 * runs [body] on [scope] under [mutex] with [priority] (MutatorMutex.mutateWith).
 */
@Suppress("UNUSED_PARAMETER")
fun d1_2(
    priority: MutatePriority,
    mutex: MutatorMutex,
    body: suspend (Any?) -> Any?,
    scope: Any?,
    completion: Any?,
): suspend CoroutineScope.() -> Any? = {
    mutex.mutateWith(scope, priority) { body(this) }
}
