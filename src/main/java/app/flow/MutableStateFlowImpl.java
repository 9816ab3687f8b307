package app.flow;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A real kotlinx MutableStateFlow (every member hands on to one made by StateFlowKt), plus the
 * updateState(expected, new) form app code calls: a null expected value sets unconditionally.
 */
public final class MutableStateFlowImpl<T> implements MutableStateFlow<T>, C3.H_2 {
    private final MutableStateFlow<T> flow;

    public MutableStateFlowImpl(T initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    /** updateState under its R8 name (C3.H_2). */
    @Override
    public final boolean h(Object expected, Object value) {
        return updateState((T) expected, (T) value);
    }

    public final boolean updateState(T expected, T value) {
        if (expected == null) {
            this.flow.setValue(value);
            return true;
        }
        return this.flow.compareAndSet(expected, value);
    }

    @Override
    public T getValue() {
        return this.flow.getValue();
    }

    @Override
    public void setValue(T value) {
        this.flow.setValue(value);
    }

    @Override
    public boolean compareAndSet(T expect, T update) {
        return this.flow.compareAndSet(expect, update);
    }

    @Override
    public List<T> getReplayCache() {
        return this.flow.getReplayCache();
    }

    /** Raw parameter types: the one method overrides both Flow.collect and SharedFlow.collect. */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.flow.collect(collector, continuation);
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        return this.flow.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(T value) {
        return this.flow.tryEmit(value);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return this.flow.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        this.flow.resetReplayCache();
    }
}
