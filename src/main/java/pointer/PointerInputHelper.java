/*
 * Lets Java code attach a suspending gesture handler to a modifier through Compose's pointerInput.
 */
package pointer;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/** Modifier.pointerInput(key, handler) under the name TileComponents calls it by. */
public final class PointerInputHelper {
    private PointerInputHelper() {
    }

    public static Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        // A changed key between compositions cancels the running handler and starts it again.
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key, handler);
    }
}
