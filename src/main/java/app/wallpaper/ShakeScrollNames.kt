package app.wallpaper

import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation

/*
 * The scroll kind of ShakeAnimationCoroutine (launched by DispatchLambda kind 8 with its node):
 * Compose's scroll-by-offset semantics action. The node is Compose's ScrollableNode and the state
 * its ScrollingLogic; both are internal to Compose, so they are typed by their public bases and
 * reached by reflection.
 */

/** The scrollable node (Compose's ScrollableNode), typed by its public base. */
internal typealias ScrollTarget = Modifier.Node

/** The node's scrolling logic (its private scrollingLogic field). */
internal val Modifier.Node.scrollState: Any
    get() {
        var type: Class<*>? = javaClass
        while (type != null) {
            val field = type.declaredFields.firstOrNull { it.name == "scrollingLogic" }
            if (field != null) {
                field.isAccessible = true
                return field.get(this)!!
            }
            type = type.superclass
        }
        throw NoSuchFieldException("scrollingLogic")
    }

/** Scrolls a scrolling logic by an offset, as the semantics scroll-by-offset action does. */
internal object ScrollRunner {
    /**
     * ScrollingLogic.semanticsScrollBy(offset) with the caller's continuation; [offset] is the
     * packed Offset. Returns the consumed Offset, or COROUTINE_SUSPENDED.
     */
    fun scrollBy(logic: Any, offset: Long, continuation: Continuation<*>): Any? {
        val scrolling = Class.forName("androidx.compose.foundation.gestures.ScrollableKt")
            .declaredMethods.first { it.name.startsWith("semanticsScrollBy") && !it.name.startsWith("access") }
        scrolling.isAccessible = true
        return scrolling.invoke(null, logic, offset, continuation)
    }
}
