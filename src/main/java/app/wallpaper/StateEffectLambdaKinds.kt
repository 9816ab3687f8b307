package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.core.playMoveSoundThrottled
import app.core.playSelectSound
import app.launcher.AppEntry
import kotlinx.coroutines.Job

/**
 * The app's one-argument callbacks that R8 merged into one class, chosen by [kind]. This is the
 * built copy of app/wallpaper/StateEffectLambda.java: that file stays pending because the same class
 * also holds library lambdas (kinds 6 to 9 and the default: Compose's Animatable, scroll/fling and
 * lazy-layout internals) which name the libraries' internal classes; the libraries run their own
 * copies of those. The app's kinds below have the bodies of the Java file, and the constructors are
 * the ones the app builds it with. Like the Java class it is a raw Function1 to Java (o3.c_2).
 */
class StateEffectLambda(
    @JvmField val input: Any?,
    @JvmField val stateA: Any?,
    @JvmField val stateB: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : o3.c_2 {

    /** Kind 4: the status pill's focus (HomeScreenKt's PillKeyHandler, the same captures). */
    constructor(list: List<*>, mutableState: MutableState<*>, map: java.util.HashMap<*, *>, mutableState2: MutableState<*>) :
        this(list, mutableState, mutableState2, map, 4)

    /** Kind 3: selects the entry (when nothing is selected yet) and hands it on with its bounds. */
    constructor(key: String?, appEntry: AppEntry, onSelect: Function2<*, *, *>, mutableState: MutableState<*>) :
        this(key, mutableState, appEntry, onSelect, 3)

    @Suppress("UNCHECKED_CAST")
    override fun a(event: Any?): Any? {
        when (kind) {
            // A tile's focus changes: the move sound when focus arrives, then the focus flag; on
            // focus the callback runs, on leaving the press flag drops and the pending job stops.
            0 -> {
                val action = input as Function0<*>
                val focusedFlag = stateA as MutableState<Boolean>
                val pressedFlag = stateB as MutableState<Boolean>
                val pendingJob = extra as State<Job?>
                val focusEvent = event as FocusState
                // The stored flag is read before it is overwritten below.
                if (focusEvent.hasFocus && !focusedFlag.value) {
                    playMoveSoundThrottled()
                }
                focusedFlag.value = focusEvent.hasFocus
                if (focusEvent.hasFocus) {
                    action.invoke()
                } else {
                    pressedFlag.value = false
                    pendingJob.value?.cancel(null)
                }
            }
            // A tile's semantics: its title, the button role, and click / long-click actions that
            // run a ToggleLambda (kind 0 with the callback in stateA, kind 1 with the one in extra,
            // each with the art in stateB).
            1 -> {
                val entry = input as AppEntry
                val receiver = event as SemanticsPropertyReceiver
                s0.u_2.a(receiver, entry.title)
                s0.u_2.b(receiver, 0)
                val click = ToggleLambda(stateA as MutableState<*>, stateB as MutableState<*>, 0) as () -> Boolean
                receiver[s0.i_2.b] = AccessibilityAction(null, click)
                val longClick = ToggleLambda(extra as MutableState<*>, stateB as MutableState<*>, 1) as () -> Boolean
                receiver[s0.i_2.c] = AccessibilityAction(null, longClick)
            }
            // The flag is cleared before focus is requested; a failing request does not stop the
            // sound or the callback, which gets the bounds held in extra.
            2 -> {
                val flag = stateA as MutableState<Boolean>
                val focusRequester = input as FocusRequester
                val callback = stateB as State<Function1<Rect?, Any?>>
                val bounds = extra as State<Rect?>
                flag.value = false
                runCatching { focusRequester.requestFocus() }
                playSelectSound()
                callback.value.invoke(bounds.value)
            }
            // Only a null key selects the entry; a non-null key leaves the state and the callback
            // untouched.
            3 -> {
                val key = input as String?
                val src = stateB as AppEntry
                val onSelect = extra as Function2<Any?, Any?, Any?>
                val dst = stateA as MutableState<Any?>
                val art = event as Rect
                if (key == null) {
                    dst.value = src.id
                    onSelect.invoke(src, art)
                }
            }
            // The pill gains the focus: with no tile chosen yet (and tiles there) the focus goes on
            // to the first tile; with one, the pill's flag (shelfMenuOpen) is raised.
            4 -> {
                val list = input as List<*>
                val selected = stateA as MutableState<Any?>
                val map = extra as java.util.HashMap<*, *>
                val pillFlag = stateB as MutableState<Any?>
                if (event as Boolean) {
                    if (selected.value == null) {
                        if (list.isNotEmpty()) HomeScreenKt.dispatchSelection(list, map, 0)
                    } else {
                        pillFlag.value = true
                    }
                }
            }
            // Kind 5 (VideoWallpaperEffect) names code the first commit does not hold, and no code
            // builds it; the others are the library lambdas named above.
            else -> throw IllegalArgumentException("StateEffectLambda kind $kind")
        }
        return Unit
    }
}
