@file:JvmName("SuspendStepSpellings")

package app.flow

import androidx.compose.animation.core.Transition
import app.aerial.FetchDailyPhotos

/** currentState */
fun <S> Transition<S>.currentState(): S = currentState

/**
 * The predicate call of SuspendStep kind 0 (dropWhile): the suspend lambda FetchDailyPhotos run
 * on [value], its answer a Boolean.
 */
@Suppress("UNCHECKED_CAST")
suspend operator fun FetchDailyPhotos.invoke(value: Any?): Boolean =
    (this as suspend (Any?) -> Any?).invoke(value) as Boolean
