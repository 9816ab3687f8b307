@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("AerialSuspendKindNames")

package app.aerial

import android.app.Application
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import app.home.AppsViewModel
import app.orchard.tv.MainActivity
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import model.SystemInfo

/*
 * The names and member spellings AerialSuspendLambda's kinds use, beside the ones in
 * AerialSuspendNames.kt. Kinds 0 and 7 to 16 are library suspend blocks R8 merged into that class
 * (the library runs its own copies; nothing here builds those kinds).
 */

/** Kind 0's receiver (R8 name): the library class behind it is not known; g is the call made. */
interface R0 {
    suspend fun g(scope: CoroutineScope, value: i0_2): Any?
}

/** Kind 0's argument (R8 name): the library class behind it is not known. */
interface i0_2

/** Kind 8: hasPendingChanges */
fun Snapshot.h(): Boolean = hasPendingChanges()

/** Kind 9: emit */
suspend fun MutableInteractionSource.a(interaction: Interaction) = emit(interaction)

/** Kinds 10/11: DefaultScrollableState's scrollScope, scrollMutex, isScrollingState (private fields). */
val ScrollableState.b: Any? get() = privateField(this, "scrollScope")
val ScrollableState.c: Any? get() = privateField(this, "scrollMutex")
val ScrollableState.d: Any? get() = privateField(this, "isScrollingState")

/** Kind 14: ScrollingLogic's outerStateScope (set before the block runs) and nestedScrollScope. */
internal var ScrollingLogic.k: Any?
    get() = privateField(this, "outerStateScope")
    set(value) {
        ScrollingLogic::class.java.getDeclaredField("outerStateScope").apply { isAccessible = true }.set(this, value)
    }
internal val ScrollingLogic.l: Any? get() = privateField(this, "nestedScrollScope")

private fun privateField(owner: Any, name: String): Any? =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

/** Kinds 12/13: a drag's forEachDelta run with [step]. */
suspend fun (suspend ((Any?) -> Unit) -> Unit).i(step: (Any?) -> Unit) = this(step)

/**
 * Kinds 12/13: the step a drag runs on each delta (kind 21 Draggable's dragBy, kind 22
 * Scrollable's dispatchScroll). The library runs its own; their bodies read internals not
 * written here.
 */
@Suppress("UNUSED_PARAMETER")
fun K0_2(scope: Any?, kind: Int, owner: Any?): (Any?) -> Unit =
    throw UnsupportedOperationException("K0_2 kind $kind: the drag step is not known")

/**
 * Kind 18: the snapshot read and the flow step over it. Nothing here builds kind 18 and nothing
 * says what they read from [activity], so they are not known.
 */
@Suppress("UNUSED_PARAMETER")
fun p_2(first: String, activity: MainActivity, third: String, kind: Int): () -> Any? =
    throw UnsupportedOperationException("p_2 kind $kind is not known")

@Suppress("UNUSED_PARAMETER")
fun I_2(kind: Int, flow: Flow<Any?>): Flow<Any?> =
    throw UnsupportedOperationException("I_2 kind $kind is not known")

/** Kind 17: the view model's Application (AndroidViewModel.getApplication). */
fun AppsViewModel.application(): Application = getApplication()

private val systemInfoStates = WeakHashMap<AppsViewModel, MutableState<SystemInfo?>>()

/** Kind 17: the system information the settings show, one state per view model, null until loaded. */
val AppsViewModel.systemInfo: MutableState<SystemInfo?>
    get() = synchronized(systemInfoStates) { systemInfoStates.getOrPut(this) { mutableStateOf(null) } }

/** Kind 17: applies the loaded scale. Nothing says what it scales, so it does nothing. */
@Suppress("UNUSED_PARAMETER")
fun AppsViewModel.applyScale(scale: Float) {
}
