package animation;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.InfiniteTransition;
import functions.Action;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The SideEffect of an infinite-transition animation (InfiniteTransition.animateValue, inlined in
 * TileComponents' wobble): when the wanted start or end value differs from the animation's, the
 * animation takes the new values and spec.
 */
public final class AerialTransition implements Action {
    public final Object initialValue;
    public final InfiniteTransition.TransitionAnimationState animation;
    public final Object targetValue;
    public final AnimationSpec spec;

    public AerialTransition(Object initialValue, InfiniteTransition.TransitionAnimationState animation, Object targetValue,
            AnimationSpec spec) {
        this.initialValue = initialValue;
        this.animation = animation;
        this.targetValue = targetValue;
        this.spec = spec;
    }

    @Override
    public Object invoke() {
        if (!Intrinsics.areEqual(this.initialValue, this.animation.getInitialValue$animation_core())
                || !Intrinsics.areEqual(this.targetValue, this.animation.getTargetValue$animation_core())) {
            this.animation.updateValues$animation_core(this.initialValue, this.targetValue, this.spec);
        }
        return Unit.INSTANCE;
    }
}
