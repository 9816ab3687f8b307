/*
 * Receiver of values, each passed to emit with a continuation for suspension.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface FlowCollector {

    public Object emit(Object value, Continuation continuation);
}
