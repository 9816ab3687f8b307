package f0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/** R8 name of Compose UI's SuspendingPointerInputFilterKt: the members the callers use. */
public final class z_2 {
    private z_2() {
    }

    /** Modifier.pointerInput(key1, block). */
    public static Modifier a(Modifier modifier, Object key1, PointerInputEventHandler block) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key1, block);
    }
}
