package app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * Writes an incoming callback value into one MutableState, with variant choosing how the value is
 * converted. This is the built copy of app/settings/StateUpdater.java: that file stays pending
 * because R8 merged into the same class a library lambda (variant 24, Compose BasicText's
 * show-translation callback) that reads the private fields of foundation's internal
 * TextAnnotatedStringNode.TextSubstitutionValue; the library runs its own copy of it. The other
 * variants have the bodies of the Java file, with the real Compose types the modifiers hand in
 * (onFocusChanged: FocusState, onGloballyPositioned/onPlaced: LayoutCoordinates, onSizeChanged:
 * IntSize, onTextLayout: TextLayoutResult). Like the Java class it is a raw Function1.
 */
class StateUpdater(
    @JvmField val state: MutableState<Any?>?,
    @JvmField val variant: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val state = state
        when (variant) {
            // Unboxing makes a null Boolean throw before anything is written.
            0, 7, 15 -> state!!.value = p1 as Boolean
            1, 22 -> state!!.value = (p1 as FocusState).hasFocus
            2 -> state!!.value = (p1 as LayoutCoordinates).boundsInRoot()
            3 -> state!!.value = p1 as LayoutCoordinates
            4 -> state!!.value = p1 as TextLayoutResult
            // The packed integer size as a packed float size.
            5 -> state!!.value = (p1 as IntSize).toSize()
            6 -> {
                val coordinates = p1 as LayoutCoordinates
                val root = coordinates.findRootCoordinates()
                val bounds = root.localBoundingBoxOf(coordinates, true)
                // The width is the root's (the high half of its packed size).
                state!!.value = Pair(bounds, root.size.width.toFloat())
            }
            8, 9, 10, 11, 12, 13, 21 -> state!!.value = p1 as String
            14 -> state!!.value = p1 as IntSize
            16 -> {
                requireNotNull(p1) { "it" }
                // Writes only when the value differs by identity, which avoids a needless state write.
                if (state!!.value !== p1) {
                    state.value = p1
                }
            }
            // Only gaining focus clears the flag; losing focus leaves it unchanged.
            17 -> if ((p1 as FocusState).isFocused) state!!.value = false
            18 -> state!!.value = p1 as Int
            // The low half of the packed size: the height.
            19 -> state!!.value = (p1 as IntSize).height.toFloat()
            20 -> state!!.value = (p1 as FocusState).isFocused
            // Here the state holds a callback, and the value is passed to it rather than stored.
            23 -> (state!!.value as (Float) -> Any?).invoke(p1 as Float)
            24 -> throw UnsupportedOperationException("StateUpdater 24 is Compose BasicText's own lambda")
            // A null state makes this variant a no-op.
            else -> state?.value = p1 as List<*>
        }
        return Unit
    }
}
