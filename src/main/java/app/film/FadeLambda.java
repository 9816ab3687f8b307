/*
 * Single-argument callback whose variant picks one use of a Function0: run it (0), fade a layer by
 * its result (1), turn its result into a vertical offset (2), or run it when focus is gained
 * (default).
 */
package app.film;

import kotlin.Unit;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import j1.ComposeHelpersKt;
import androidx.compose.ui.focus.FocusState;
import app.tv.settings.TvUiUtils;

public final class FadeLambda implements Function1 {
    public final int variant;
    public final Function0 action;

    public FadeLambda(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Function0 action = this.action;
        switch (variant) {
            case 0:
                // The argument is ignored; PointerActionHandler uses this variant as a gesture
                // callback.
                action.invoke();
                return unit;
            case 1:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) arg;
                // The progress is multiplied by 2.5 and clamped, so alpha reaches 0 once progress
                // hits 0.4; progress 0.2 gives alpha 0.5.
                graphicsLayerScope.setAlpha(1.0f - ComposeHelpersKt.clampFloat(((Number) action.invoke()).floatValue() * 2.5f, 0.0f, 1.0f));
                T.N_2.g(graphicsLayerScope, 2);
                return unit;
            case 2:
                Density density = (Density) arg;
                float progress = ((Number) action.invoke()).floatValue();
                // x stays 0, y is packed into the low 32 bits.
                long packed = (long) 0 << 32 | TvUiUtils.roundFloat(G0.c_2.m(density, 18) * progress) & 4294967295L;
                return G0.i_2.box(packed);
            default:
                FocusState focusEvent = (FocusState) arg;
                // Focus-loss events are ignored, so the action runs only on gaining focus.
                if (focusEvent.isFocused() && action != null) {
                    action.invoke();
                }
                return unit;
        }
    }
}
