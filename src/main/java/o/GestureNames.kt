@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package o

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic

/*
 * R8 names of Compose foundation's gesture classes (androidx.compose.foundation.gestures) as
 * AerialSuspendLambda kinds 10 to 14 (library suspend blocks R8 merged into it) read them.
 */

/**
 * A scrollable state: Compose's DefaultScrollableState (package-private), held through its
 * public ScrollableState; b, c, d = its scrollScope, scrollMutex, isScrollingState.
 */
typealias l_2 = ScrollableState

/** The scope a scroll block runs in. */
typealias c0_2 = ScrollScope

/** A scrollable state's own scroll scope (DefaultScrollableState.scrollScope). */
typealias k_2 = ScrollScope

/** The scope a drag block runs in. */
typealias h_2 = DragScope

/** The nested-scroll scope ScrollingLogic hands to its scroll blocks. */
typealias r0_2 = NestedScrollScope

/** Scrollable's scrolling logic; k = outerStateScope, l = nestedScrollScope. */
typealias t0_2 = ScrollingLogic

/** Draggable's node. */
typealias G_2 = DraggableNode

/** A drag gesture's forEachDelta: runs the given step on each drag delta until the drag ends. */
typealias B_2 = suspend ((Any?) -> Unit) -> Unit
