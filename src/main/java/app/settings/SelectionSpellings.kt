@file:JvmName("SelectionSpellings")

package app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/*
 * The getter/setter spellings SelectionResolver writes for a Compose state's value.
 */

/** value */
fun <T> State<T>.getValue(): T = value

/** value = v */
fun <T> MutableState<T>.setValue(v: T) {
    value = v
}
