package app.focus;

import app.aerial.AerialFlag;
import app.aerial.AerialSuspendLambda;
import androidx.compose.ui.geometry.Rect;
import layout.AerialFlowCollectorStep;
import layout.AerialFlowSource;
import kotlin.Unit;

public final class ModifierWrapper implements AerialFlowSource {
    public final AerialFlag $sizeState;

    @Override
    public final Object measure(AerialFlowCollectorStep aerialFlowCollectorStep, AerialSuspendLambda aerialSuspendLambda) {
        return Unit.INSTANCE;
    }

    @Override
    public final Rect modify(Rect defaultArt) {
        // Only the bottom changes, and it becomes at least the state's value. For example, bottom
        // 100 with state 140 gives 140, and state 80 keeps 100. The state must hold a Number.
        return new Rect(defaultArt.getLeft(), defaultArt.getTop(), defaultArt.getRight(), Math.max(defaultArt.getBottom(), ((Number) this.$sizeState.getValue()).floatValue()));
    }

    public ModifierWrapper(AerialFlag aerialFlag) {
        this.$sizeState = aerialFlag;
    }
}
