package app.wallpaper;

import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.core.AppHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tile's tap (PinInputHandler's onTap): the tile takes the focus, the select sound plays and the
 * tile's current onClick gets the tile's bounds, as a short press of the select key does
 * (DpadKeyHandler) and as the long press does through StateEffectLambda kind 2. A failing focus
 * request does not stop the sound or the callback.
 */
public final class DragHandler implements Function1 {
    public final PointerInputScope scope;
    public final FocusRequester focusRequester;
    public final State onClickState;
    public final State boundsState;

    public DragHandler(PointerInputScope scope, FocusRequester focusRequester, State onClickState, State boundsState) {
        this.scope = scope;
        this.focusRequester = focusRequester;
        this.onClickState = onClickState;
        this.boundsState = boundsState;
    }

    @Override
    public Object invoke(Object offset) {
        try {
            R.t_2.b(this.focusRequester);
        } catch (Throwable ex) {
            P.f_2.t(ex);
        }
        AppHelper.playSelectSound();
        ((Function1) this.onClickState.getValue()).invoke((Rect) this.boundsState.getValue());
        return Unit.INSTANCE;
    }
}
