package app.wallpaper

import android.content.Context
import android.content.IntentFilter
import android.media.tv.TvView
import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.Lifecycle
import app.launcher.AppEntry
import kotlin.jvm.internal.Ref

/**
 * The app's one-argument lambdas that R8 merged into one class, chosen by [branch]. This is the
 * built copy of app/wallpaper/TvViewFactoryLambda.java: that file stays pending because the same
 * class also holds library lambdas (9: the saveable-state holder's registry check, 11: the velocity
 * tracker's fling end, 12: a layout's child placement, default: the annotated-string span-style
 * swap) which name the libraries' private classes and fields; the libraries run their own copies.
 * Built here are the kinds the app constructs, with the Java bodies: 1 (a list entry's click),
 * 2 (the clock's receiver effect) and 6 (the TV input view factory). The Java file's other app
 * kinds (0, 3, 4, 5, 7, 8, 10) are built by no caller in this tree. Like the Java class it is a
 * raw Function1 to Java (o3.c_2).
 */
class TvViewFactoryLambda(
    @JvmField val second: Any?,
    @JvmField val first: Any?,
    @JvmField val third: Any?,
    @JvmField val branch: Int,
) : o3.c_2 {

    /** Fixes branch 6 (FilmSupport's TV input view). */
    constructor(first: MutableState<*>, second: MutableIntState, third: MutableState<*>) : this(second, first, third, 6)

    @Suppress("UNCHECKED_CAST")
    override fun a(value: Any?): Any? {
        when (branch) {
            1 -> {
                val key = second as String?
                val handler = first as Function2<Any?, Any?, Any?>
                val entry = third as AppEntry
                val art = value as Rect
                // The handler runs only when the key is null; a non-null key makes this a no-op.
                if (key == null) {
                    handler.invoke(entry, art)
                }
            }
            2 -> {
                val lifecycle = second as Lifecycle
                val timeState = first as MutableState<*>
                val context = third as Context
                value as DisposableEffectScope
                val receiver = ClockReceiver(timeState, 1)
                val filter = IntentFilter()
                filter.addAction("android.intent.action.TIME_TICK")
                filter.addAction("android.intent.action.TIME_SET")
                filter.addAction("android.intent.action.TIMEZONE_CHANGED")
                filter.addAction("android.intent.action.SCREEN_ON")
                // The observer and the returned cleanup get the same flag object, so both see one
                // registration state.
                val registered = Ref.BooleanRef()
                val observer = ReceiverLifecycleObserver(context, receiver, filter, registered, timeState)
                lifecycle.addObserver(observer)
                return ObserverCleanup(lifecycle, observer, registered, context, receiver)
            }
            6 -> {
                val inputState = first as MutableState<*>
                val counter = second as MutableIntState
                val tuneState = third as MutableState<*>
                val context = value as Context
                val view = TvView(context)
                // The view never takes focus, nor can its children.
                view.isFocusable = false
                view.isFocusableInTouchMode = false
                view.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                view.setCallback(WallpaperInputCallback(inputState, counter, tuneState))
                return view
            }
            else -> throw IllegalStateException("TvViewFactoryLambda branch $branch is built by no caller in the app")
        }
        return Unit
    }
}
