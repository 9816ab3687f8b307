package l;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.MutableLongState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Transition's start time (startTimeNanos, Long.MIN_VALUE while unset) as the MutableLongState
 * the frame callback of Transition.animateTo reads and writes; the value lives in the transition.
 */
public final class TransitionClock implements MutableLongState {
    private final Transition transition;

    private TransitionClock(Transition transition) {
        this.transition = transition;
    }

    public static MutableLongState startTime(Transition transition) {
        return new TransitionClock(transition);
    }

    @Override
    public long getLongValue() {
        return transition.getStartTimeNanos$animation_core();
    }

    @Override
    public void setLongValue(long value) {
        transition.setStartTimeNanos$animation_core(value);
    }

    @Override
    public Long getValue() {
        return getLongValue();
    }

    @Override
    public void setValue(Long value) {
        setLongValue(value);
    }

    @Override
    public Long component1() {
        return getLongValue();
    }

    @Override
    public Function1<Long, Unit> component2() {
        return value -> {
            setLongValue(value);
            return Unit.INSTANCE;
        };
    }
}
