package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Layout modifiers under the name the callers use, in the library's file order: layout,
 * onGloballyPositioned, onPlaced, onSizeChanged (the callers' blocks take coordinates from b and c,
 * a size from d).
 */
@Suppress("UNCHECKED_CAST")
object a_2 {
    /** Modifier.layout { measurable, constraints -> ... }: the block takes the boxed Constraints. */
    @JvmStatic
    fun a(modifier: Modifier, measure: Function3<*, *, *, *>): Modifier {
        val block = measure as (MeasureScope, Measurable, Constraints) -> MeasureResult
        return modifier.layout { measurable, constraints -> block(this, measurable, constraints) }
    }

    /** Modifier.onGloballyPositioned { ... } */
    @JvmStatic
    fun b(modifier: Modifier, onPositioned: Function1<*, *>): Modifier {
        val block = onPositioned as (LayoutCoordinates) -> Any?
        return modifier.onGloballyPositioned { block(it) }
    }

    /** Modifier.onPlaced { ... }: the block takes the LayoutCoordinates. */
    @JvmStatic
    fun c(modifier: Modifier, onPlaced: Function1<*, *>): Modifier {
        val block = onPlaced as (LayoutCoordinates) -> Any?
        return modifier.onPlaced { block(it) }
    }

    /** Modifier.onSizeChanged { ... }: the block takes the boxed IntSize. */
    @JvmStatic
    fun d(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier {
        val block = onSizeChanged as (IntSize) -> Any?
        return modifier.onSizeChanged { block(it) }
    }
}
