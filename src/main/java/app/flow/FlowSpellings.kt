@file:JvmName("FlowSpellings")

package app.flow

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.media3.common.Player

/*
 * The app.flow callers' spellings of real Compose and Media3 members.
 */

/** intValue */
fun MutableIntState.getValue(): Int = intValue

/** intValue = value */
fun MutableIntState.setValue(value: Int) {
    intValue = value
}

/** value */
fun <T> State<T>.getValue(): T = value

/** The animated value as a State (asState), read as the alpha of a fade. */
val <T, V : androidx.compose.animation.core.AnimationVector> Animatable<T, V>.alpha: State<T>
    get() = asState()

/** seekToPreviousMediaItem */
fun Player.onPrevious() = seekToPreviousMediaItem()

/** seekToNextMediaItem */
fun Player.onNext() = seekToNextMediaItem()

/** playbackState (Player.STATE_IDLE = 1 ... STATE_ENDED = 4) */
fun Player.playbackState(): Int = playbackState

/** prepare(): an idle player loads its media again */
fun Player.resume() = prepare()

/** mediaItemCount */
fun Player.queueSize(): Int = mediaItemCount
