@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)
@file:JvmName("ComposerSpellings")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope

/*
 * The Kotlin callers' spellings of the real Compose Composer and state types. The instances are
 * the real ones; each member hands on to the real member.
 */

typealias ComposerCore = Composer

typealias ComposerImpl = Composer

typealias SnapshotMutableState = MutableState<Any?>

typealias MutableValue = MutableState<Any?>

/** end(isNode): closes a node when isNode, otherwise a replace group. */
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.end(isNode: Boolean) = endGroup(isNode)

fun Composer.startReplace(key: Int) = startReplaceGroup(key)

fun Composer.startRestart(key: Int): Composer = startRestartGroup(key)

fun Composer.endRestart(): ScopeUpdateScope? = endRestartGroup()

/** shouldExecute with the flags first, as the callers pass them. */
fun Composer.shouldRun(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.localMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

val Composer.compoundKeyHash: Long
    get() = compositeKeyHashCode

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

fun Composer.startMovable(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
