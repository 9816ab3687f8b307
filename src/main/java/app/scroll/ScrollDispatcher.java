package app.scroll;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** detectTapGestures under the name these callers use. */
public final class ScrollDispatcher {
    /** The default press handler: it does nothing. */
    private static final Function3<Object, Object, Object, Object> NO_PRESS = (scope, offset, continuation) -> Unit.INSTANCE;

    private ScrollDispatcher() {
    }

    /**
     * detectTapGestures(onDoubleTap, onPress, onTap); a set mask bit leaves that handler at its
     * default (bit 1 onDoubleTap, bit 4 onPress, bit 8 onTap: none).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object detectGestures(PointerInputScope scope, Function1 onDoubleTap, Function3 onPress, Function1 onTap,
            Continuation continuation, int mask) {
        return TapGestureDetectorKt.detectTapGestures(scope, (mask & 1) != 0 ? null : onDoubleTap, null,
                (mask & 4) != 0 || onPress == null ? (Function3) NO_PRESS : onPress, (mask & 8) != 0 ? null : onTap, continuation);
    }
}
