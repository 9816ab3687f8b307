/*
 * Bring-into-view source that extends a rectangle's bottom edge to at least the float held in a
 * shared state, while ignoring requests to bring a child into view.
 */
package app.focus;

import androidx.compose.runtime.MutableState;
import app.aerial.AerialSuspendLambda;
import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function0;
import layout.AerialFlowSource;
import kotlin.Unit;

public final class ModifierWrapper implements AerialFlowSource {
    public final MutableState $sizeState;

    @Override
    public final Object bringChildIntoView(Function0 localRect, kotlin.coroutines.Continuation continuation) {
        // The rectangle supplier is never called, and the call finishes without suspending.
        return Unit.INSTANCE;
    }

    @Override
    public final Rect modify(Rect defaultArt) {
        // Only the bottom can change. For example, a rect with bottom 100 and a state value of 300
        // becomes bottom 300, while a state value of 50 keeps 100. The state must hold a Number.
        return new Rect(defaultArt.getLeft(), defaultArt.getTop(), defaultArt.getRight(), Math.max(defaultArt.getBottom(), ((Number) this.$sizeState.getValue()).floatValue()));
    }

    public ModifierWrapper(MutableState aerialFlag) {
        this.$sizeState = aerialFlag;
    }
}
