/*
 * Stateless pointer input block, shared through INSTANCE. It runs ScrollDispatcher.detectGestures
 * with a TransformMapper as its only callback and returns the suspension marker untouched so the
 * coroutine can resume.
 */
package app.film;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import aerial.mitv.TransformMapper;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.scroll.ScrollDispatcher;

public final class IdlePointerHandler implements PointerInputEventHandler {
    public static final IdlePointerHandler INSTANCE = new IdlePointerHandler();

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object detectGestures = ScrollDispatcher.detectGestures(pointerInputScope, null, null, new TransformMapper(12), continuation, 7);
        if (detectGestures == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return detectGestures;
        }
        return Unit.INSTANCE;
    }
}
